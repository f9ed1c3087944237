/*
 * Binds the activity_plans screen. inflate builds the view tree, and bind collects the next button
 * and the ViewPager into a binding whose getRoot returns the top ConstraintLayout. The
 * one-argument inflate serves callers with no parent; it chains to the three-argument form with a
 * null parent and no attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class PlansBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView nextButton;

  @NonNull
  public final ViewPager pager;

  private PlansBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView nextButton,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.pager = pager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlansBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params from, so layout_
    // attributes on the root tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plans, parent, false);
    // Calling this overload with attachToParent true and a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlansBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Checks next_btn first, then pager. A null from findChildViewById breaks out with that id.
    missingId: {
      id = R.id.next_btn;
      MaterialTextView nextBtn = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pager;
      // The cast throws ClassCastException if the view under this id is not a ViewPager. That
      // error is separate from the missing-id report below.
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new PlansBinding((ConstraintLayout) rootView, nextBtn, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
