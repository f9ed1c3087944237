/*
 * Binds the activity_preview_contact layout to ten typed children plus its ConstraintLayout root.
 * Both inflate overloads end in bind. bind looks up every child in turn and either returns a
 * complete binding or throws, so no binding holds a null field. Callers read the public final
 * fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class PreviewContactBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id change_number_btn. Several fields carry a different name than their id, such as
   * changeNumberLayout for change_number_lyt and useLabel for use_lbl, so match them by id when
   * editing the layout.
   */
  @NonNull
  public final MaterialTextView changeNumberButton;

  @NonNull
  public final LinearLayout changeNumberLayout;

  @NonNull
  public final ImageView contactPhoto;

  @NonNull
  public final MaterialCardView contactPhotoLayout;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final RecyclerView numbers;

  @NonNull
  public final MaterialTextView selectedNumber;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final MaterialTextView useLabel;

  private PreviewContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView changeNumberButton, @NonNull LinearLayout changeNumberLayout,
      @NonNull ImageView contactPhoto, @NonNull MaterialCardView contactPhotoLayout,
      @NonNull MaterialTextView name, @NonNull RecyclerView numbers,
      @NonNull MaterialTextView selectedNumber, @NonNull MaterialToolbar toolbar,
      @NonNull ImageView toolbarIcon, @NonNull MaterialTextView useLabel) {
    this.rootView = rootView;
    this.changeNumberButton = changeNumberButton;
    this.changeNumberLayout = changeNumberLayout;
    this.contactPhoto = contactPhoto;
    this.contactPhotoLayout = contactPhotoLayout;
    this.name = name;
    this.numbers = numbers;
    this.selectedNumber = selectedNumber;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.useLabel = useLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_contact, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView runs on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewContactBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Children are checked in declaration order. The first null from findChildViewById ends the search and
    // keeps its id for the error.
    missingId: {
      id = R.id.change_number_btn;
      MaterialTextView changeNumberBtn = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (changeNumberBtn == null) {
        break missingId;
      }

      id = R.id.change_number_lyt;
      LinearLayout changeNumberLyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeNumberLyt == null) {
        break missingId;
      }

      // Suppose a layout lacks both contact_photo and toolbar. The search stops here at the third
      // id, the error names only contact_photo, and toolbar is never looked up.
      id = R.id.contact_photo;
      ImageView contactPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contactPhoto == null) {
        break missingId;
      }

      id = R.id.contact_photo_lyt;
      MaterialCardView contactPhotoLyt = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (contactPhotoLyt == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.numbers;
      // numbers is cast to RecyclerView. A view of another type under this id throws
      // ClassCastException instead of the missing-id error.
      RecyclerView numbers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      id = R.id.selected_number;
      MaterialTextView selectedNumber = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      ImageView toolbarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.use_lbl;
      MaterialTextView useLbl = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (useLbl == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The root cast fails with
      // ClassCastException if the top view is not a ConstraintLayout.
      return new PreviewContactBinding((ConstraintLayout) rootView, changeNumberBtn, changeNumberLyt,
          contactPhoto, contactPhotoLyt, name, numbers, selectedNumber, toolbar, toolbarIcon,
          useLbl);
    }
    // getResourceName maps the id kept from the failed step to its resource name for the message.
    // It throws Resources.NotFoundException if the id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
