/*
 * Binds the activity_select_area layout, which embeds a banner. bind finds the banner_lyt child as
 * a plain View and hands it to BannerBinding.bind, so the embedded card gets its own nested
 * binding; bind then finds the regions list. A failure inside the banner surfaces from
 * BannerBinding rather than from this class.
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

public final class SelectAreaBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerBinding bannerLayout;

  @NonNull
  public final RecyclerView regions;

  private SelectAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerBinding bannerLayout, @NonNull RecyclerView regions) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.regions = regions;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the attach branch below never runs on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAreaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.banner_lyt;
      View bannerLyt = ViewBindings.findChildViewById(rootView, id);
      if (bannerLyt == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException naming banner_bnt or banner_txt. It
      // can also throw ClassCastException if banner_lyt is not a MaterialCardView. Either error
      // escapes this method before regions is looked up.
      BannerBinding bannerLayout = BannerBinding.bind(bannerLyt);

      id = R.id.regions;
      RecyclerView regions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (regions == null) {
        break missingId;
      }

      return new SelectAreaBinding((ConstraintLayout) rootView, bannerLayout, regions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
