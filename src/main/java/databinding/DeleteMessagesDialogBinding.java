/*
 * Inflates the delete messages dialog layout and finds its child views by id, keeping them beside
 * the root card. Both inflate overloads end in bind, which checks each required view in order and
 * throws naming the first missing one, so a binding is returned only when all views exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvetor.secondsms.R;

/**
 * Holds the views of the dialog_delete_messages layout.
 */
public final class DeleteMessagesDialogBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView cancelAction;

  @NonNull
  public final AppCompatTextView positiveAction;

  @NonNull
  public final AppCompatTextView title;

  private DeleteMessagesDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView cancelAction, @NonNull AppCompatTextView positiveAction,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.positiveAction = positiveAction;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteMessagesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteMessagesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens below by hand, and
    // with attachToParent true a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_delete_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteMessagesDialogBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // The id is updated before each lookup, so if positive_action is absent the loop stops there
      // and the exception names that id, not cancel_action.
      id = R.id.cancel_action;
      AppCompatTextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.positive_action;
      AppCompatTextView positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects a MaterialCardView as the layout's root; any other root type throws
      // ClassCastException here.
      return new DeleteMessagesDialogBinding((MaterialCardView) rootView, cancelAction,
          positiveAction, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
