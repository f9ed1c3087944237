/*
 * Wraps the dialog_send_message layout, a card holding a message text and a positive-action text,
 * in a typed holder. Both inflate overloads end in bind. bind checks both children and either
 * returns the holder or throws, naming the first child not found.
 */
package app.ui.binding;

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
 * Holds the views of the dialog_send_message layout.
 */
public final class SendMessageDialogBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView messageTxt;

  @NonNull
  public final AppCompatTextView positiveAction;

  private SendMessageDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView messageTxt, @NonNull AppCompatTextView positiveAction) {
    this.rootView = rootView;
    this.messageTxt = messageTxt;
    this.positiveAction = positiveAction;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which fits a dialog's content view. Without a
    // parent, the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params. attachToParent then adds the root,
    // which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageDialogBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    // message_txt is checked before positive_action. Because id is reassigned before each search,
    // a break leaves the id that failed, and the code after the block turns it into the exception
    // text.
    missingId: {
      id = R.id.message_txt;
      AppCompatTextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.positive_action;
      AppCompatTextView positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new SendMessageDialogBinding((MaterialCardView) rootView, messageTxt, positiveAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
