/*
 * Binds the activity_manage_numbers layout, a ConstraintLayout root with one RecyclerView of
 * numbers. inflate creates the tree from that layout and bind finds the list by id. It returns the
 * binding, or throws a NullPointerException with the id's resource name if the list is absent.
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
 * Holds the number list of the activity_manage_numbers layout.
 */
public final class ManageNumbersActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView numbers;

  private ManageNumbersActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView numbers) {
    this.rootView = rootView;
    this.numbers = numbers;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageNumbersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is built standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageNumbersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_manage_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageNumbersActivityBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.numbers;
      RecyclerView numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout makes this cast throw ClassCastException.
      return new ManageNumbersActivityBinding((ConstraintLayout) rootView, numbers);
    }
    // The message carries the id's full name, for example one ending in id/numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
