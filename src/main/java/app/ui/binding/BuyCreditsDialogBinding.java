/*
 * Holds typed references to the views of the buy-credits dialog layout: a card root with a title,
 * a message, and two text views used as positive and negative actions. Callers get an instance
 * from inflate, which builds the view tree, or from bind, which wraps a tree that already exists;
 * both paths end in bind. bind looks up every child once and stops with the resource name of the
 * first id it cannot find. The fields are final, so a binding keeps the views it was created with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.solvetor.secondsms.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.dialog_buy_credits.
 */
public final class BuyCreditsDialogBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to a card, so a layout whose
   * root has another type throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView negativeButton;

  @NonNull
  public final AppCompatTextView positiveButton;

  @NonNull
  public final AppCompatTextView titleText;

  private BuyCreditsDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView negativeButton,
      @NonNull AppCompatTextView positiveButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCreditsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCreditsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so bind receives
    // the layout root rather than the parent. A non-null parent still supplies layout params, and
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(com.solvetor.secondsms.R.layout.dialog_buy_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCreditsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run message, negative_action, positive_action, title in that order. If several are
    // missing, only the first in that order is named, because id still holds it when the block is
    // left.
    missingId: {
      id = R.id.message;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.negative_action;
      AppCompatTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.positive_action;
      AppCompatTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BuyCreditsDialogBinding((MaterialCardView) rootView, messageText, negativeButton,
          positiveButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
