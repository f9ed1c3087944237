/*
 * Binds a search bar layout whose constraint-layout root contains a SearchView plus import and
 * settings icons. This class has no getRoot; instead the root is exposed as the public
 * searchContainer field, and bind passes the same object as both root and container. A missing
 * child still ends in a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class CustomSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView importIcon;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView settingsIcon;

  /**
   * Parameter order differs from field order: searchView comes second and searchContainer third,
   * and bind passes its arguments in that parameter order.
   */
  private CustomSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView searchView, @NonNull ConstraintLayout searchContainer,
      @NonNull ImageView importIcon, @NonNull ImageView settingsIcon) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.importIcon = importIcon;
    this.searchView = searchView;
    this.settingsIcon = settingsIcon;
  }

  @NonNull
  public static CustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.custom_search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root layout doubles as the search container.
      ConstraintLayout searchContainer = (ConstraintLayout) rootView;

      // The root cast above runs before the icon lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even if an icon is also missing.
      id = R.id.nav_import;
      ImageView importIcon = ViewBindings.findChildViewById(rootView, id);
      if (importIcon == null) {
        break missingId;
      }

      id = R.id.nav_settings;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      return new CustomSearchBinding(searchContainer, searchView, searchContainer, importIcon,
          settingsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
