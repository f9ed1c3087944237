/*
 * Binds the activity_manage_plans layout, whose ConstraintLayout root holds one RecyclerView of
 * plans. inflate builds the views from that layout and bind resolves the list by id. It gives back
 * the binding or, when the list is absent, throws a NullPointerException carrying the id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solvetor.secondsms.R;

/**
 * Holds the plan list of the activity_manage_plans layout.
 */
public final class ManagePlansActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView plans;

  private ManagePlansActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView plans) {
    this.rootView = rootView;
    this.plans = plans;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagePlansActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone build: no parent for layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagePlansActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. A true attachToParent adds the root below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manage_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagePlansActivityBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.plans;
      RecyclerView plans = ViewBindings.findChildViewById(rootView, id);
      if (plans == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new ManagePlansActivityBinding((ConstraintLayout) rootView, plans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
