/*
 * Binds the manage-number bottom sheet: a constraint-layout root with a title and two action
 * blocks, rename and delete, each a ConstraintLayout with its own icon, title and description.
 * inflate creates the sheet, and bind resolves all nine children by id in a fixed order. bind
 * produces a binding of final references or a NullPointerException that names the first id it
 * could not find. The action blocks are exposed as whole layouts, and the texts and icons inside
 * them as separate fields.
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

public final class ManageNumberSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The whole delete block, held apart from deleteIcon, deleteTitleText and deleteDescText.
   * findChildViewById searches each direct child's subtree, so those inner views are found even
   * when nested inside this block.
   */
  @NonNull
  public final ConstraintLayout deleteButton;

  @NonNull
  public final MaterialTextView deleteDescText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final MaterialTextView deleteTitleText;

  /**
   * Same shape as the delete block: renameButton is the container, and the rename icon and texts
   * are bound as their own fields.
   */
  @NonNull
  public final ConstraintLayout renameButton;

  @NonNull
  public final MaterialTextView renameDescText;

  @NonNull
  public final ImageView renameIcon;

  @NonNull
  public final MaterialTextView renameTitleText;

  @NonNull
  public final MaterialTextView titleText;

  private ManageNumberSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deleteButton, @NonNull MaterialTextView deleteDescText,
      @NonNull ImageView deleteIcon, @NonNull MaterialTextView deleteTitleText,
      @NonNull ConstraintLayout renameButton, @NonNull MaterialTextView renameDescText,
      @NonNull ImageView renameIcon, @NonNull MaterialTextView renameTitleText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.deleteDescText = deleteDescText;
    this.deleteIcon = deleteIcon;
    this.deleteTitleText = deleteTitleText;
    this.renameButton = renameButton;
    this.renameDescText = renameDescText;
    this.renameIcon = renameIcon;
    this.renameTitleText = renameTitleText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageNumberSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the sheet root. A non-null parent only
    // contributes layout params unless attachToParent adds the root explicitly.
    View root = inflater.inflate(R.layout.bottomsheet_manage_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageNumberSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Nine lookups run in order delete_btn, delete_desc, delete_icon, delete_title, rename_btn,
    // rename_desc, rename_icon, rename_title, title. A missing delete child is reported before any
    // rename child, since id holds the first failing value.
    missingId: {
      id = R.id.delete_btn;
      ConstraintLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_desc;
      MaterialTextView deleteDescText = ViewBindings.findChildViewById(rootView, id);
      if (deleteDescText == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_title;
      MaterialTextView deleteTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deleteTitleText == null) {
        break missingId;
      }

      id = R.id.rename_btn;
      ConstraintLayout renameButton = ViewBindings.findChildViewById(rootView, id);
      if (renameButton == null) {
        break missingId;
      }

      id = R.id.rename_desc;
      MaterialTextView renameDescText = ViewBindings.findChildViewById(rootView, id);
      if (renameDescText == null) {
        break missingId;
      }

      id = R.id.rename_icon;
      ImageView renameIcon = ViewBindings.findChildViewById(rootView, id);
      if (renameIcon == null) {
        break missingId;
      }

      id = R.id.rename_title;
      MaterialTextView renameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (renameTitleText == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ManageNumberSheetBinding((ConstraintLayout) rootView, deleteButton,
          deleteDescText, deleteIcon, deleteTitleText, renameButton, renameDescText, renameIcon,
          renameTitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
