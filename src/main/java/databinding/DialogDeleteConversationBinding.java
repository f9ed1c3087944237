/*
 * Inflates the delete conversation dialog layout and finds its child views by id, keeping them
 * beside the root card. Both inflate overloads end in bind, which checks each required view in
 * order and throws naming the first missing one, so a binding is returned only when all views
 * exist.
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
 * Holds the views of the dialog_delete_conversation layout.
 */
public final class DialogDeleteConversationBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView confirmBtn;

  @NonNull
  public final AppCompatTextView title;

  private DialogDeleteConversationBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatTextView confirmBtn,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done below by hand, and with
    // attachToParent true a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_delete_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteConversationBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // The id is set before each lookup, so with confirm_btn absent the loop stops at it and the
      // exception names confirm_btn, not an earlier id.
      id = R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      AppCompatTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects a MaterialCardView as the layout's root; any other root type throws
      // ClassCastException here.
      return new DialogDeleteConversationBinding((MaterialCardView) rootView, cancelBtn, confirmBtn,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
