/*
 * Binds the activity_media layout: an image preview with download and share buttons, all
 * ImageViews under a ConstraintLayout root. inflate creates the tree and bind looks up the three
 * views by id in order: download, preview, share. It returns the binding when all exist and
 * otherwise throws with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solvetor.secondsms.R;

/**
 * Holds the views of the activity_media layout.
 */
public final class MediaActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ImageView shareBtn;

  private MediaActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downloadBtn,
      @NonNull ImageView imagePreview, @NonNull ImageView shareBtn) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.imagePreview = imagePreview;
    this.shareBtn = shareBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below is reached only for a true attachToParent, and then the parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaActivityBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Checked first, so if this and share_btn are both missing, download_btn is the one
      // reported.
      id = R.id.download_btn;
      ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new MediaActivityBinding((ConstraintLayout) rootView, downloadBtn, imagePreview,
          shareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
