/*
 * Binds the send-message attachment row to typed fields. inflate builds the view tree from
 * row_attachment_send_message and hands its root to bind, which looks up the close and thumbnail
 * children by id and keeps them with the root. A caller can also skip inflate and pass an already
 * inflated row straight to bind. Each field is set once in the private constructor, so a binding
 * refers to exactly one row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class AttachmentSendBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeableImageView thumbnail;

  private AttachmentSendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.close = close;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params for the root. The row is
    // added by hand below, and only when asked; bind runs either way.
    View root = inflater.inflate(R.layout.row_attachment_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentSendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // close is checked before thumbnail. The first null from findChildViewById is the id that gets reported.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, even though both children were found.
      return new AttachmentSendBinding((ConstraintLayout) rootView, close, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
