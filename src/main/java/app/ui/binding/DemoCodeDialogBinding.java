/*
 * Binds the dialog_demo_code layout, a card with a code entry field and cancel and verify buttons.
 * Either inflate overload builds the card and passes its root to bind. bind looks up the three
 * children in order and returns them with the card, or throws naming the first id it cannot find.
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
 * Holds the views of the dialog_demo_code layout.
 */
public final class DemoCodeDialogBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatEditText codeTxt;

  @NonNull
  public final AppCompatTextView verifyBtn;

  private DemoCodeDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatEditText codeTxt,
      @NonNull AppCompatTextView verifyBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.codeTxt = codeTxt;
    this.verifyBtn = verifyBtn;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card gets no parent-derived layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // below.
    View root = inflater.inflate(R.layout.dialog_demo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoCodeDialogBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    // cancel_btn is checked first, so it is the one reported if several views are absent.
    missingId: {
      id = R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.code_txt;
      AppCompatEditText codeTxt = ViewBindings.findChildViewById(rootView, id);
      if (codeTxt == null) {
        break missingId;
      }

      id = R.id.verify_btn;
      AppCompatTextView verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws ClassCastException.
      return new DemoCodeDialogBinding((MaterialCardView) rootView, cancelBtn, codeTxt, verifyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
