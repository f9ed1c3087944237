/*
 * Binds the pick-another-number bottom sheet: a LinearLayout root with a title and two
 * LinearLayout choices, one for the same country and one for a different country. inflate builds
 * the sheet, and bind resolves the three children by id. bind returns a binding of final
 * references, or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class PickAnotherNumberSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a whole LinearLayout; the binding holds no references to any views inside it.
   */
  @NonNull
  public final LinearLayout differentCountryLayout;

  @NonNull
  public final LinearLayout sameCountryLayout;

  @NonNull
  public final MaterialTextView titleText;

  private PickAnotherNumberSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout differentCountryLayout, @NonNull LinearLayout sameCountryLayout,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.differentCountryLayout = differentCountryLayout;
    this.sameCountryLayout = sameCountryLayout;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickAnotherNumberSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, and attaching is done below, so bind receives
    // the sheet root rather than the parent.
    View root = inflater.inflate(R.layout.bottomsheet_pick_another_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickAnotherNumberSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run different_country, same_country, title, and id keeps the failing value on a
      // break. The LinearLayout cast of the root at the end throws ClassCastException for any
      // other root type.
      id = R.id.different_country;
      LinearLayout differentCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (differentCountryLayout == null) {
        break missingId;
      }

      id = R.id.same_country;
      LinearLayout sameCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameCountryLayout == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PickAnotherNumberSheetBinding((LinearLayout) rootView, differentCountryLayout,
          sameCountryLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
