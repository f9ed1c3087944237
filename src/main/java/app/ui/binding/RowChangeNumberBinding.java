/*
 * Holds typed references to the five child views of the row_change_number layout and its
 * ConstraintLayout root. Unlike the two activity bindings it offers only the three-argument
 * inflate, so callers always state a parent and whether to attach. bind looks the children up by
 * id in alphabetical field order and throws on the first one absent, naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class RowChangeNumberBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView changeNumberBtn;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final LinearLayout nameLyt;

  @NonNull
  public final MaterialTextView number;

  @NonNull
  public final ImageView radio;

  private RowChangeNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView changeNumberBtn, @NonNull MaterialTextView name,
      @NonNull LinearLayout nameLyt, @NonNull MaterialTextView number, @NonNull ImageView radio) {
    this.rootView = rootView;
    this.changeNumberBtn = changeNumberBtn;
    this.name = name;
    this.nameLyt = nameLyt;
    this.number = number;
    this.radio = radio;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the root's XML width and height become params
    // for that parent's type, even when attachToParent is false.
    View root = inflater.inflate(R.layout.row_change_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChangeNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // ActivitySettingsBinding also looks up R.id.change_number_btn; each bind searches only the
      // tree it is given, so the shared id name does not clash.
      id = R.id.change_number_btn;
      MaterialTextView changeNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberBtn == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_lyt;
      LinearLayout nameLyt = ViewBindings.findChildViewById(rootView, id);
      if (nameLyt == null) {
        break missingId;
      }

      id = R.id.number;
      MaterialTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The fully qualified R names the same class as the imported one, so this lookup behaves
      // like the others.
      id = com.solvetor.secondsms.R.id.radio;
      ImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new RowChangeNumberBinding((ConstraintLayout) rootView, changeNumberBtn, name,
          nameLyt, number, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
