/*
 * Binds one contact-number row layout: a constraint-layout root with a chat icon, a number text
 * and a description text. inflate builds the row and passes it to bind, which finds each child
 * once and returns a binding whose fields never change. A missing child aborts with the resource
 * name of the missing id.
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

public final class ContactNumberRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final MaterialTextView descText;

  @NonNull
  public final MaterialTextView numberText;

  private ContactNumberRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatIcon, @NonNull MaterialTextView descText,
      @NonNull MaterialTextView numberText) {
    this.rootView = rootView;
    this.chatIcon = chatIcon;
    this.descText = descText;
    this.numberText = numberText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactNumberRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout params from the parent.
    // attachToParent then decides whether the row is added immediately.
    View root = inflater.inflate(R.layout.row_contact_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactNumberRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.chat;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.desc;
      MaterialTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.number;
      MaterialTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a ConstraintLayout. It runs only
      // after all three children were found.
      return new ContactNumberRowBinding((ConstraintLayout) rootView, chatIcon, descText,
          numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
