/*
 * Binds one row of a plan list: a ConstraintLayout root with checkmark and icon images plus text
 * views for details, price, price duration, tag and type. inflate creates the row from
 * R.layout.row_plan and passes it to bind, which resolves each child in order, and getRoot returns
 * the row view. The only inflate overload takes a parent and an attach flag, so callers always
 * choose both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class RowPlanBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final MaterialTextView details;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialTextView priceDuration;

  @NonNull
  public final MaterialTextView tag;

  @NonNull
  public final MaterialTextView type;

  private RowPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkmark,
      @NonNull MaterialTextView details, @NonNull ImageView icon, @NonNull MaterialTextView price,
      @NonNull MaterialTextView priceDuration, @NonNull MaterialTextView tag,
      @NonNull MaterialTextView type) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.details = details;
    this.icon = icon;
    this.price = price;
    this.priceDuration = priceDuration;
    this.tag = tag;
    this.type = type;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the row. When creating RecyclerView items, keep attachToParent false, because the
    // RecyclerView attaches its item views itself.
    View root = inflater.inflate(R.layout.row_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlanBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.details;
      MaterialTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // This is the only id here that uses the fully qualified R; it is the same class as the
      // imported one.
      id = com.solvetor.secondsms.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_duration;
      MaterialTextView priceDuration = ViewBindings.findChildViewById(rootView, id);
      if (priceDuration == null) {
        break missingId;
      }

      id = R.id.tag;
      MaterialTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.type;
      MaterialTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Five arguments share the MaterialTextView type, so their order must match the constructor
      // exactly; swapping price and priceDuration would compile and show each value in the other's
      // view.
      return new RowPlanBinding((ConstraintLayout) rootView, checkmark, details, icon, price,
          priceDuration, tag, type);
    }
    // id holds the first id that returned null. For example, if tag is missing, checkmark through
    // price_duration were found and the message names tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
