/*
 * Binds the number-type screen, whose only required child is the numberTypes RecyclerView under a
 * ConstraintLayout root. inflate builds the tree from R.layout.activity_number_type and passes it
 * to bind, and getRoot returns that root so the caller can display or attach it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNumberTypeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView numberTypes;

  private ActivityNumberTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView numberTypes) {
    this.rootView = rootView;
    this.numberTypes = numberTypes;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_number_type, parent, false);
    // A true attachToParent requires a non-null parent. The root is inflated detached and added
    // afterwards, so bind works on the same view either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberTypeBinding bind(@NonNull View rootView) {
    int id;
    // If number_types is absent, the block is left with id still set to it, and the exception
    // names it. A root that is not a ConstraintLayout instead fails with ClassCastException at the
    // constructor call.
    missingId: {
      id = R.id.number_types;
      RecyclerView numberTypes = ViewBindings.findChildViewById(rootView, id);
      if (numberTypes == null) {
        break missingId;
      }

      return new ActivityNumberTypeBinding((ConstraintLayout) rootView, numberTypes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
