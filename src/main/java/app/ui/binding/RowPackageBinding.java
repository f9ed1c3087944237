/*
 * Binds the row_package layout, which shows a package's credits, icon, price and title, to a typed
 * holder. inflate builds the view tree and routes it through bind. bind resolves each child by id
 * in a fixed order and builds the holder only when all four exist. Otherwise it throws, naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

/**
 * Holds the views of the row_package layout, one credit package.
 */
public final class RowPackageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView credits;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialTextView title;

  private RowPackageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView credits,
      @NonNull ImageView icon, @NonNull MaterialTextView price, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.credits = credits;
    this.icon = icon;
    this.price = price;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument gives the inflated root its layout params without attaching it. The root
    // is added to the parent separately, only when attachToParent is true, which also requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPackageBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    // id always holds the id of the most recent lookup: credits, icon, price, then title. A failed
    // lookup breaks out with that id still set, so the code below the block can name it.
    missingId: {
      id = R.id.credits;
      MaterialTextView credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new RowPackageBinding((ConstraintLayout) rootView, credits, icon, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
