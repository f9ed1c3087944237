/*
 * Binds the activity_select_country layout. Its CoordinatorLayout root holds an app bar, a
 * collapsing toolbar, a country list, a see-all row and an embedded banner. inflate builds the
 * tree and calls bind. bind looks up each child in a fixed order, wraps the banner child in a
 * nested BannerBinding, and throws on the first missing id. The root is reachable through the
 * public coordinator field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class SelectCountryBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding for the banner_lyt child; its own fields reach the button and text inside the
   * banner.
   */
  @NonNull
  public final BannerBinding bannerLayout;

  @NonNull
  public final RecyclerView countries;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout seeAllCountriesButton;

  @NonNull
  public final ImageView seeAllCountriesIcon;

  @NonNull
  public final MaterialTextView seeAllCountriesLabel;

  @NonNull
  public final MaterialToolbar toolbar;

  private SelectCountryBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BannerBinding bannerLayout, @NonNull RecyclerView countries,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout seeAllCountriesButton, @NonNull ImageView seeAllCountriesIcon,
      @NonNull MaterialTextView seeAllCountriesLabel, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerLayout = bannerLayout;
    this.countries = countries;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.seeAllCountriesButton = seeAllCountriesButton;
    this.seeAllCountriesIcon = seeAllCountriesIcon;
    this.seeAllCountriesLabel = seeAllCountriesLabel;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_lyt;
      View bannerLyt = ViewBindings.findChildViewById(rootView, id);
      if (bannerLyt == null) {
        break missingId;
      }
      // Can throw from inside BannerBinding, naming banner_bnt or banner_txt, before countries and
      // the later ids are checked.
      BannerBinding bannerLayout = BannerBinding.bind(bannerLyt);

      id = R.id.countries;
      RecyclerView countries = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (countries == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      // The root cast comes after four lookups. A root that is not a CoordinatorLayout fails here
      // only if app_bar_layout, banner_lyt, countries and ctl were all found. If one of those is
      // missing, that id is reported first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.see_all_countries_btn;
      LinearLayout seeAllCountriesBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seeAllCountriesBtn == null) {
        break missingId;
      }

      id = R.id.see_all_countries_icon;
      ImageView seeAllCountriesIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seeAllCountriesIcon == null) {
        break missingId;
      }

      id = R.id.see_all_countries_lbl;
      MaterialTextView seeAllCountriesLbl = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (seeAllCountriesLbl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is cast to MaterialToolbar, so the view under this id in this layout must be one,
      // or ClassCastException is thrown.
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SelectCountryBinding((CoordinatorLayout) rootView, appBarLayout, bannerLayout,
          countries, ctl, coordinator, seeAllCountriesBtn, seeAllCountriesIcon, seeAllCountriesLbl,
          toolbar);
    }
    // id still holds the step that broke out. For example, it is see_all_countries_icon when the
    // button was found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
