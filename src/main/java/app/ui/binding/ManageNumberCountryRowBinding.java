/*
 * Binds a layout whose root is a single text view, so no children are looked up: the root itself
 * is both rootView and countryText. inflate produces the view and bind wraps it after a null
 * check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

public final class ManageNumberCountryRowBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView countryText;

  private ManageNumberCountryRowBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView countryText) {
    this.rootView = rootView;
    this.countryText = countryText;
  }

  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageNumberCountryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_manage_number_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageNumberCountryRowBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path. A null root fails here with the message
    // rootView, and a root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView countryText = (MaterialTextView) rootView;

    return new ManageNumberCountryRowBinding((MaterialTextView) rootView, countryText);
  }
}
