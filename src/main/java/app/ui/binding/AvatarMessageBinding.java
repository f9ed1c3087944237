/*
 * Binds the row_message_avatar layout: inflate builds the row, attaches it to the parent only when
 * asked, and passes the root to bind. bind finds the attachment list, the bckg image, the text and
 * the pic by id. The binding is returned only when all four are found; otherwise bind throws
 * naming the first missing id. There is no single-argument inflate, so callers always pass a
 * parent and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

/**
 * Holds the views of the row_message_avatar layout, a message from the other side with its avatar.
 * As in PromoCardBinding, the bckg view is the field background.
 */
public final class AvatarMessageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachments;

  /**
   * Bound from the bckg id, not from an id named background.
   */
  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final MaterialTextView content;

  @NonNull
  public final ImageView pic;

  private AvatarMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachments, @NonNull ShapeableImageView background,
      @NonNull MaterialTextView content, @NonNull ImageView pic) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.background = background;
    this.content = content;
    this.pic = pic;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the row layout params from it without
    // adding the row. A true flag adds it below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_message_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarMessageBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.attachments;
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.bckg;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      MaterialTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new AvatarMessageBinding((ConstraintLayout) rootView, attachments, background, content,
          pic);
    }
    // For example, a row lacking the pic view reports its resource name, of the form
    // package:id/pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
