/*
 * Binds the dialog_rate_review card with its close and positive action buttons. Each inflate
 * overload creates the card from that layout and passes its root to bind. bind resolves both
 * buttons by id and returns them with the card; if either is absent, it throws a
 * NullPointerException with the first missing id's resource name.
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
 * Holds the two buttons of the dialog_rate_review layout.
 */
public final class RateReviewDialogBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView closeBtn;

  @NonNull
  public final AppCompatTextView positiveAction;

  private RateReviewDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView closeBtn, @NonNull AppCompatTextView positiveAction) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.positiveAction = positiveAction;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RateReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone card: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from it without adding
    // the card. addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rate_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateReviewDialogBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.close_btn;
      AppCompatTextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.positive_action;
      AppCompatTextView positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      // Requires a MaterialCardView root; any other root type throws ClassCastException.
      return new RateReviewDialogBinding((MaterialCardView) rootView, closeBtn, positiveAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
