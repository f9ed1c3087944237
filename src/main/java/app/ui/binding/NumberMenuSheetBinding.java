/*
 * Binds a number menu bottom sheet: a constraint-layout root with a title and edit and delete text
 * views. inflate creates the sheet, and bind resolves the three children by id. bind returns a
 * binding of final references, or throws a NullPointerException naming the first id that is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class NumberMenuSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView deleteText;

  /**
   * A MaterialTextView bound to id edit, not an input field, despite the field's name.
   */
  @NonNull
  public final MaterialTextView editText;

  @NonNull
  public final MaterialTextView titleText;

  private NumberMenuSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView deleteText, @NonNull MaterialTextView editText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.editText = editText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberMenuSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root to parent only when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_number_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberMenuSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run delete, edit, title, and the id of the first one that fails is the one reported.
    missingId: {
      id = R.id.delete;
      MaterialTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.edit;
      MaterialTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new NumberMenuSheetBinding((ConstraintLayout) rootView, deleteText, editText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
