/*
 * Binds a promotional card layout: a ConstraintLayout root holding a background image, a device
 * image, a guideline, a second image and two text views. Only bind is offered, so the caller must
 * supply a tree that is already inflated. bind resolves the ids in order and builds the binding
 * only when all of them are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class PromoCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.bckg, so the field name and the layout id differ; when editing the layout,
   * look for bckg, not background.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView device;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgNegative;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private PromoCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageView device, @NonNull Guideline guideline, @NonNull ImageView imgNegative,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.device = device;
    this.guideline = guideline;
    this.imgNegative = imgNegative;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static PromoCardBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bckg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.device;
      ImageView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The generic lookup result is cast to the declared type at this assignment. A layout that
      // gives this id to another view type therefore fails here with ClassCastException, not with
      // the missing-view message.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_negative;
      ImageView imgNegative = ViewBindings.findChildViewById(rootView, id);
      if (imgNegative == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A wrong root type therefore shows up
      // as ClassCastException only for an otherwise complete layout.
      return new PromoCardBinding((ConstraintLayout) rootView, background, device, guideline,
          imgNegative, subtitle, title);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
