/*
 * Gives typed access to the row_option layout, whose root is a card holding a title, a description
 * and a tag inside its own card. inflate creates the tree and hands it to bind. bind resolves the
 * four children by id and either returns a holder or throws, naming the first child it could not
 * find. The holder's fields stay the same for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

/**
 * Holds the views of the row_option layout, one entrance option.
 */
public final class RowOptionBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView desc;

  @NonNull
  public final MaterialTextView tag;

  @NonNull
  public final MaterialCardView tagLyt;

  @NonNull
  public final MaterialTextView title;

  private RowOptionBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView desc,
      @NonNull MaterialTextView tag, @NonNull MaterialCardView tagLyt,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.tag = tag;
    this.tagLyt = tagLyt;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the card.
    // Attaching only happens when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.row_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOptionBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    // Lookups go desc, tag, tag_lyt, title. Since id is rewritten before each search, a break
    // carries out exactly the id that failed, which the code after the block turns into the
    // message.
    missingId: {
      id = R.id.desc;
      MaterialTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tag;
      MaterialTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tag_lyt;
      MaterialCardView tagLyt = ViewBindings.findChildViewById(rootView, id);
      if (tagLyt == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so binding any other root type throws
      // ClassCastException instead of returning a holder.
      return new RowOptionBinding((MaterialCardView) rootView, desc, tag, tagLyt, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
