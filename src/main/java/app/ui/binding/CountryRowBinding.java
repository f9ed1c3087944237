/*
 * Binds a country row layout: a constraint-layout root with flag, name and number texts and a
 * nested RecyclerView for capabilities. inflate creates the row and bind looks up the four
 * children by id. bind returns a binding of final references, or throws a NullPointerException
 * that names the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class CountryRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested list inside the row. The binding only stores the reference and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView capabilitiesList;

  @NonNull
  public final MaterialTextView flagText;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView numberText;

  private CountryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView capabilitiesList, @NonNull MaterialTextView flagText,
      @NonNull MaterialTextView nameText, @NonNull MaterialTextView numberText) {
    this.rootView = rootView;
    this.capabilitiesList = capabilitiesList;
    this.flagText = flagText;
    this.nameText = nameText;
    this.numberText = numberText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches explicitly below, which keeps the row root as the
    // returned view. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run capabilities, flag, name, number. Each failure leaves id at the failing value,
    // so the message below names it.
    missingId: {
      id = R.id.capabilities;
      RecyclerView capabilitiesList = ViewBindings.findChildViewById(rootView, id);
      if (capabilitiesList == null) {
        break missingId;
      }

      id = R.id.flag;
      MaterialTextView flagText = ViewBindings.findChildViewById(rootView, id);
      if (flagText == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.number;
      MaterialTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      return new CountryRowBinding((ConstraintLayout) rootView, capabilitiesList, flagText, nameText,
          numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
