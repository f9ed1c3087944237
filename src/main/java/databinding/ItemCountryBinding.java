/*
 * Wraps the views of one inflated item_country row. inflate always inflates without attaching,
 * adds the root to the parent only when asked, and then passes the root to bind. bind looks up the
 * cancel text, the plans list and the title by id and keeps them with the root. It throws a
 * NullPointerException that names the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

/**
 * Holds the views of the item_country layout, one country with its plans.
 */
public final class ItemCountryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cancel;

  @NonNull
  public final RecyclerView plans;

  @NonNull
  public final MaterialTextView title;

  private ItemCountryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView cancel,
      @NonNull RecyclerView plans, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.plans = plans;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and then calling addView makes the returned root the inflated layout, not
    // the parent. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that was not
    // found. For example, if plans is missing, id is R.id.plans and the message names that id.
    missingId: {
      id = R.id.cancel;
      MaterialTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.plans;
      RecyclerView plans = ViewBindings.findChildViewById(rootView, id);
      if (plans == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout. A root of any other class
      // throws ClassCastException here.
      return new ItemCountryBinding((ConstraintLayout) rootView, cancel, plans, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
