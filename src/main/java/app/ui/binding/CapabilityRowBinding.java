/*
 * Gives typed access to the row_capability layout. inflate builds a FrameLayout row, and bind
 * pulls out its single title text, throwing a NullPointerException that names the id when title is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solvetor.secondsms.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class CapabilityRowBinding {

  @NonNull private final FrameLayout rootView;

  @NonNull public final MaterialTextView title;

  private CapabilityRowBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapabilityRowBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The row joins it through addView below, and
    // only if attachToParent is true.
    View root = inflater.inflate(com.solvetor.secondsms.R.layout.row_capability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapabilityRowBinding bind(@NonNull View rootView) {
    MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than FrameLayout throws ClassCastException here, after the title
    // check has passed.
    return new CapabilityRowBinding((FrameLayout) rootView, title);
  }
}
