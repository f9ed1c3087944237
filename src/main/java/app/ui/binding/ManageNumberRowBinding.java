/*
 * Binds a managed-number row layout: a constraint-layout root with number and type labels, a
 * description text, a radio icon and a more icon. inflate builds the row, and bind resolves all
 * five children by id before constructing the binding, so an instance always has every field set.
 * A missing child stops with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class ManageNumberRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final MaterialTextView numberLabel;

  /**
   * Bound to id radio. The binding stores only the ImageView and sets no image on it.
   */
  @NonNull
  public final ImageView radioIcon;

  @NonNull
  public final MaterialTextView typeLabel;

  private ManageNumberRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descText, @NonNull ImageView moreIcon,
      @NonNull MaterialTextView numberLabel, @NonNull ImageView radioIcon,
      @NonNull MaterialTextView typeLabel) {
    this.rootView = rootView;
    this.descText = descText;
    this.moreIcon = moreIcon;
    this.numberLabel = numberLabel;
    this.radioIcon = radioIcon;
    this.typeLabel = typeLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageNumberRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches below when asked, so bind receives the row root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_manage_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageNumberRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run desc, more, number_lbl, radio, type_lbl, and id is set before each one. A break
    // therefore leaves id on the failing lookup; for example, a row lacking both radio and
    // type_lbl reports radio.
    missingId: {
      id = R.id.desc;
      MaterialTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.number_lbl;
      MaterialTextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.radio;
      ImageView radioIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon == null) {
        break missingId;
      }

      id = R.id.type_lbl;
      MaterialTextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      return new ManageNumberRowBinding((ConstraintLayout) rootView, descText, moreIcon,
          numberLabel, radioIcon, typeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
