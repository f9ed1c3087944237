/*
 * Inflates a layout and finds its child views by id, keeping them as fields beside the root. Both
 * inflate overloads go through bind, which checks each required view in turn and throws naming the
 * first one missing, so a binding exists only when every view was found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

/**
 * Holds the three buttons of the activity_banned_user layout.
 */
public final class BannedUserBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView feedbackButton;

  @NonNull
  public final MaterialTextView privacyButton;

  @NonNull
  public final MaterialTextView termsButton;

  private BannedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView feedbackButton, @NonNull MaterialTextView privacyButton,
      @NonNull MaterialTextView termsButton) {
    this.rootView = rootView;
    this.feedbackButton = feedbackButton;
    this.privacyButton = privacyButton;
    this.termsButton = termsButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params, then attaches by hand
    // when asked; with attachToParent true, a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_banned_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannedUserBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and id keeps the last id tried, so with the privacy button
      // absent the loop stops at it and the message names privacy_button.
      id = R.id.feedback_button;
      MaterialTextView feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      MaterialTextView privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.terms_button;
      MaterialTextView termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BannedUserBinding((ConstraintLayout) rootView, feedbackButton, privacyButton,
          termsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
