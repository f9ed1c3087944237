/*
 * Binds the activity_select_number layout: a ConstraintLayout root holding an embedded banner and
 * a RecyclerView list. inflate creates the tree and calls bind. bind resolves the banner through
 * BannerBinding.bind, then the list, and throws on the first missing id.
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

public final class SelectNumberBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerBinding bannerLayout;

  @NonNull
  public final RecyclerView numberList;

  private SelectNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerBinding bannerLayout, @NonNull RecyclerView numberList) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.numberList = numberList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a parent only contributes layout params. addView below attaches the
    // view when asked; a null parent with attachToParent true would throw there.
    View root = inflater.inflate(R.layout.activity_select_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectNumberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.banner_lyt;
      View bannerLyt = ViewBindings.findChildViewById(rootView, id);
      if (bannerLyt == null) {
        break missingId;
      }
      // Errors inside the banner come from BannerBinding and name its own child ids. numberList is
      // not looked up if this throws.
      BannerBinding bannerLayout = BannerBinding.bind(bannerLyt);

      // Because of this order, a layout missing both banner_lyt and numberList reports banner_lyt.
      id = R.id.numberList;
      RecyclerView numberList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (numberList == null) {
        break missingId;
      }

      return new SelectNumberBinding((ConstraintLayout) rootView, bannerLayout, numberList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
