/*
 * Wraps the row_attachment_conversation layout. inflate creates the row and passes its root to
 * bind, which requires one thumbnail child and keeps it alongside the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class AttachmentThumbnailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView thumbnail;

  private AttachmentThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout params still apply to the row. The row is
    // added to the parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_attachment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentThumbnailBinding bind(@NonNull View rootView) {
    ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.thumbnail);
    if (thumbnail == null) {
      // With only one child there is no search order. A missing thumbnail fails here at once, and
      // getResourceName turns the numeric id into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(R.id.thumbnail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AttachmentThumbnailBinding((ConstraintLayout) rootView, thumbnail);
  }
}
