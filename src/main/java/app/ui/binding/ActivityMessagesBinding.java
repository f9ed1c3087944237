/*
 * Gives typed access to the views of the messages screen, which has a ConstraintLayout root. Both
 * inflate overloads build the tree from R.layout.activity_messages and pass its root to bind. bind
 * can also be called on a tree that was inflated elsewhere. bind looks up each required child id
 * in a fixed order and calls the private constructor only when every lookup succeeds. A returned
 * binding therefore never holds a null field, and a layout that lacks a view fails at bind time
 * rather than later, when the field is first used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;
import com.solvetor.secondsms.ui._custom_views.Square;

import androidx.viewbinding.ViewBindings;

public final class ActivityMessagesBinding {
  /**
   * The root as given to bind, after the cast to ConstraintLayout. The same object is also
   * published through the public rootCopy field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final ImageView bubbles;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final MaterialTextView changeNumberBtn;

  @NonNull
  public final ImageView closeDeleteMessagesBtn;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final MaterialCardView deleteMessagesLyt;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final AppCompatEditText newMessage;

  @NonNull
  public final ConstraintLayout newMessageLyt;

  @NonNull
  public final Square noMessagesLyt;

  @NonNull
  public final MaterialTextView noMessagesSub;

  @NonNull
  public final MaterialTextView noMessagesTitle;

  @NonNull
  public final ImageView pictureBtn;

  /**
   * Not found by id lookup: bind fills it by casting the root view itself, so it is the same
   * object as rootView and not a separate view or a copy.
   */
  @NonNull
  public final ConstraintLayout rootCopy;

  @NonNull
  public final MaterialTextView selectedMessagesLbl;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final ConstraintLayout sendMessageLyt;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView viewProfileBtn;

  /**
   * Private, so a binding can only come from bind, either directly or through inflate. That is
   * what guarantees each argument was found before it is stored.
   */
  private ActivityMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView attachments,
      @NonNull ImageView bubbles, @NonNull ImageView cameraBtn,
      @NonNull MaterialTextView changeNumberBtn, @NonNull ImageView closeDeleteMessagesBtn,
      @NonNull ImageView deleteBtn, @NonNull MaterialCardView deleteMessagesLyt,
      @NonNull RecyclerView messages, @NonNull AppCompatEditText newMessage,
      @NonNull ConstraintLayout newMessageLyt, @NonNull Square noMessagesLyt,
      @NonNull MaterialTextView noMessagesSub, @NonNull MaterialTextView noMessagesTitle,
      @NonNull ImageView pictureBtn, @NonNull ConstraintLayout rootCopy,
      @NonNull MaterialTextView selectedMessagesLbl, @NonNull ImageView sendBtn,
      @NonNull ConstraintLayout sendMessageLyt, @NonNull MaterialToolbar toolbar,
      @NonNull ImageView viewProfileBtn) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.attachments = attachments;
    this.bubbles = bubbles;
    this.cameraBtn = cameraBtn;
    this.changeNumberBtn = changeNumberBtn;
    this.closeDeleteMessagesBtn = closeDeleteMessagesBtn;
    this.deleteBtn = deleteBtn;
    this.deleteMessagesLyt = deleteMessagesLyt;
    this.messages = messages;
    this.newMessage = newMessage;
    this.newMessageLyt = newMessageLyt;
    this.noMessagesLyt = noMessagesLyt;
    this.noMessagesSub = noMessagesSub;
    this.noMessagesTitle = noMessagesTitle;
    this.pictureBtn = pictureBtn;
    this.rootCopy = rootCopy;
    this.selectedMessagesLbl = selectedMessagesLbl;
    this.sendBtn = sendBtn;
    this.sendMessageLyt = sendMessageLyt;
    this.toolbar = toolbar;
    this.viewProfileBtn = viewProfileBtn;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching happens afterwards through addView,
   * so bind sees the same root either way; parent only supplies layout params to the inflater.
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, and the method stops at the first
   * null, so id always holds the id of the view that failed. Example: if the layout lacks
   * attachments, the app_bar_layout lookup succeeds, id becomes R.id.attachments, that lookup
   * returns null, and the method throws with the resource name of attachments.
   */
  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attachments;
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.bubbles;
      ImageView bubbles = ViewBindings.findChildViewById(rootView, id);
      if (bubbles == null) {
        break missingId;
      }

      id = R.id.camera_btn;
      ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.change_number_btn;
      MaterialTextView changeNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberBtn == null) {
        break missingId;
      }

      id = R.id.close_delete_messages_btn;
      ImageView closeDeleteMessagesBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeDeleteMessagesBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.delete_messages_lyt;
      MaterialCardView deleteMessagesLyt = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessagesLyt == null) {
        break missingId;
      }

      id = R.id.messages;
      RecyclerView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.new_message;
      AppCompatEditText newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.new_message_lyt;
      ConstraintLayout newMessageLyt = ViewBindings.findChildViewById(rootView, id);
      if (newMessageLyt == null) {
        break missingId;
      }

      id = R.id.no_messages_lyt;
      Square noMessagesLyt = ViewBindings.findChildViewById(rootView, id);
      if (noMessagesLyt == null) {
        break missingId;
      }

      id = R.id.no_messages_sub;
      MaterialTextView noMessagesSub = ViewBindings.findChildViewById(rootView, id);
      if (noMessagesSub == null) {
        break missingId;
      }

      id = R.id.no_messages_title;
      MaterialTextView noMessagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (noMessagesTitle == null) {
        break missingId;
      }

      id = R.id.picture_btn;
      ImageView pictureBtn = ViewBindings.findChildViewById(rootView, id);
      if (pictureBtn == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only if every earlier view was found. A miss before this
      // point is reported as a missing id instead.
      ConstraintLayout rootCopy = (ConstraintLayout) rootView;

      id = R.id.selected_messages_lbl;
      MaterialTextView selectedMessagesLbl = ViewBindings.findChildViewById(rootView, id);
      if (selectedMessagesLbl == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_message_lyt;
      ConstraintLayout sendMessageLyt = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLyt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_profile_btn;
      ImageView viewProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileBtn == null) {
        break missingId;
      }

      // Casts the root a second time for the private field; the earlier cast into rootCopy has
      // already proven its type, so this one cannot fail.
      return new ActivityMessagesBinding((ConstraintLayout) rootView, appBarLayout, attachments,
          bubbles, cameraBtn, changeNumberBtn, closeDeleteMessagesBtn, deleteBtn,
          deleteMessagesLyt, messages, newMessage, newMessageLyt, noMessagesLyt, noMessagesSub,
          noMessagesTitle, pictureBtn, rootCopy, selectedMessagesLbl, sendBtn, sendMessageLyt,
          toolbar, viewProfileBtn);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable. It runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a layout that no longer matches this binding fails
    // here, with the missing view named, rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
