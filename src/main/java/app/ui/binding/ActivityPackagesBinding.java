/*
 * Binds the packages screen: a NestedScrollView root that holds two text views and a RecyclerView.
 * Either inflate overload creates the tree from R.layout.activity_packages and routes it through
 * bind. bind checks credits, credits_lbl and packages in that order and builds the binding only
 * when all three are found. getRoot hands the scroll view back for display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPackagesBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView credits;

  @NonNull
  public final MaterialTextView creditsLbl;

  @NonNull
  public final RecyclerView packages;

  private ActivityPackagesBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialTextView credits, @NonNull MaterialTextView creditsLbl,
      @NonNull RecyclerView packages) {
    this.rootView = rootView;
    this.credits = credits;
    this.creditsLbl = creditsLbl;
    this.packages = packages;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_packages, parent, false);
    // Requires a non-null parent when true. The inflater itself never attaches, which keeps one
    // code path into bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackagesBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.credits;
      MaterialTextView credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.credits_lbl;
      MaterialTextView creditsLbl = ViewBindings.findChildViewById(rootView, id);
      if (creditsLbl == null) {
        break missingId;
      }

      id = R.id.packages;
      RecyclerView packages = ViewBindings.findChildViewById(rootView, id);
      if (packages == null) {
        break missingId;
      }

      // Reached only when all three ids resolved. If credits_lbl were missing, the credits lookup
      // would already have succeeded, and the block would be left with id set to credits_lbl.
      return new ActivityPackagesBinding((NestedScrollView) rootView, credits, creditsLbl,
          packages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
