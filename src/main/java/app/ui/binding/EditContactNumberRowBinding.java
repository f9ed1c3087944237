/*
 * Binds an editable contact-number row: a constraint-layout root with number and description input
 * fields and a more icon. inflate builds the row and hands it to bind. bind finds the three
 * children by id and returns a binding that keeps them, or throws a NullPointerException naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class EditContactNumberRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same id name desc appears in the read-only contact row as a MaterialTextView. The type
   * here follows this layout, so the two bindings are not interchangeable.
   */
  @NonNull
  public final AppCompatEditText descInput;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final AppCompatEditText numberInput;

  private EditContactNumberRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText descInput, @NonNull ImageView moreIcon,
      @NonNull AppCompatEditText numberInput) {
    this.rootView = rootView;
    this.descInput = descInput;
    this.moreIcon = moreIcon;
    this.numberInput = numberInput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditContactNumberRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_edit_contact_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditContactNumberRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run desc, more, number. On a break id still holds the failing id; for example, a row
    // with no more icon reports more even if number is also absent.
    missingId: {
      id = R.id.desc;
      AppCompatEditText descInput = ViewBindings.findChildViewById(rootView, id);
      if (descInput == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      return new EditContactNumberRowBinding((ConstraintLayout) rootView, descInput, moreIcon,
          numberInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
