/*
 * Binds the dialog_rename_popup card, which holds a text field for the new name and a positive
 * action button. inflate builds the card, attaches it only when asked, and hands the root to bind.
 * bind finds the field and the button by id and returns them with the card, or throws naming the
 * first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvetor.secondsms.R;

/**
 * Holds the views of the dialog_rename_popup layout.
 */
public final class RenamePopupDialogBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatEditText newName;

  @NonNull
  public final AppCompatTextView positiveAction;

  private RenamePopupDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatEditText newName, @NonNull AppCompatTextView positiveAction) {
    this.rootView = rootView;
    this.newName = newName;
    this.positiveAction = positiveAction;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RenamePopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenamePopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, as addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_rename_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenamePopupDialogBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // new_name is checked before positive_action, so it is reported first when both are missing.
      id = R.id.new_name;
      AppCompatEditText newName = ViewBindings.findChildViewById(rootView, id);
      if (newName == null) {
        break missingId;
      }

      id = R.id.positive_action;
      AppCompatTextView positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new RenamePopupDialogBinding((MaterialCardView) rootView, newName, positiveAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
