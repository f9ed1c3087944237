/*
 * Binds a conversation list row: a constraint-layout root with an avatar image, a card, name,
 * message and time texts, and a new-message indicator image. inflate produces the row and calls
 * bind. bind resolves the six children by id in a fixed order and builds a binding of final
 * references, or throws a NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class ConversationRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Typed as a card because the lookup for id icon is assigned to a MaterialCardView.
   * findChildViewById returns its generic type unchecked, so a layout declaring another view type
   * under this id fails with ClassCastException at that assignment in bind.
   */
  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final ImageView newMessageIndicator;

  @NonNull
  public final MaterialTextView timeText;

  private ConversationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull MaterialCardView iconCard,
      @NonNull MaterialTextView messageText, @NonNull MaterialTextView nameText,
      @NonNull ImageView newMessageIndicator, @NonNull MaterialTextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.iconCard = iconCard;
    this.messageText = messageText;
    this.nameText = nameText;
    this.newMessageIndicator = newMessageIndicator;
    this.timeText = timeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and adding to the parent happens below, so the returned
    // binding's root is the row itself.
    View root = inflater.inflate(R.layout.row_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run avatar, icon, message, name, new_message_indicator, time. id is reassigned
    // before each lookup, so on a break it holds exactly the id that failed; for example, a row
    // lacking both name and time reports name.
    missingId: {
      id = R.id.avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.icon;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.message;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.new_message_indicator;
      ImageView newMessageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newMessageIndicator == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.time;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ConversationRowBinding((ConstraintLayout) rootView, avatarImage, iconCard,
          messageText, nameText, newMessageIndicator, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
