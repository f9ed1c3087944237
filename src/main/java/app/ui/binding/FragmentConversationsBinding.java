/*
 * Binds the conversations fragment view: a ConstraintLayout root with a list, a search view,
 * swipe-to-refresh, a delete-selection bar, a new-message card and zero-credit views. There is
 * only bind and getRoot, so the caller inflates the tree itself and passes the root to bind. bind
 * resolves each id in a fixed order. The constructor runs only when every id is found, which is
 * why every public field can be marked non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvetor.secondsms.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.ui._custom_views.CustomSearchView;
import com.solvetor.secondsms.ui._custom_views.Square;

import androidx.viewbinding.ViewBindings;

public final class FragmentConversationsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view type under R.id.bottom. Callers get no
   * subclass methods without casting it themselves.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView closeDeleteChatsBtn;

  @NonNull
  public final RecyclerView conversations;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final MaterialCardView deleteChatsLyt;

  @NonNull
  public final MaterialCardView newMsgBtn;

  @NonNull
  public final Square noMessages;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final MaterialTextView selectedChatsLbl;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialTextView zeroCreditsLbl;

  @NonNull
  public final LinearLayout zeroCreditsLyt;

  private FragmentConversationsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull ImageView closeDeleteChatsBtn, @NonNull RecyclerView conversations,
      @NonNull ImageView deleteBtn, @NonNull MaterialCardView deleteChatsLyt,
      @NonNull MaterialCardView newMsgBtn, @NonNull Square noMessages,
      @NonNull CustomSearchView searchView, @NonNull MaterialTextView selectedChatsLbl,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialTextView zeroCreditsLbl,
      @NonNull LinearLayout zeroCreditsLyt) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.closeDeleteChatsBtn = closeDeleteChatsBtn;
    this.conversations = conversations;
    this.deleteBtn = deleteBtn;
    this.deleteChatsLyt = deleteChatsLyt;
    this.newMsgBtn = newMsgBtn;
    this.noMessages = noMessages;
    this.searchView = searchView;
    this.selectedChatsLbl = selectedChatsLbl;
    this.swipeRefresh = swipeRefresh;
    this.zeroCreditsLbl = zeroCreditsLbl;
    this.zeroCreditsLyt = zeroCreditsLyt;
  }

  /**
   * Returns the root that was passed to bind, now known to be a ConstraintLayout. It is the
   * caller's own view, not a copy.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationsBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Written with the imported R, while the later ids use the fully qualified
      // com.solvetor.secondsms.R. The import names that same class, so both spellings refer to the
      // same ids.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.close_delete_chats_btn;
      ImageView closeDeleteChatsBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeDeleteChatsBtn == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.conversations;
      RecyclerView conversations = ViewBindings.findChildViewById(rootView, id);
      if (conversations == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.delete_chats_lyt;
      MaterialCardView deleteChatsLyt = ViewBindings.findChildViewById(rootView, id);
      if (deleteChatsLyt == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.new_msg_btn;
      MaterialCardView newMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (newMsgBtn == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.no_messages;
      Square noMessages = ViewBindings.findChildViewById(rootView, id);
      if (noMessages == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.search_view;
      // A found view that is not a CustomSearchView fails with ClassCastException at this
      // assignment, because the generic lookup result is cast to the declared type.
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.selected_chats_lbl;
      MaterialTextView selectedChatsLbl = ViewBindings.findChildViewById(rootView, id);
      if (selectedChatsLbl == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.swipe_refresh;
      // The lookup searches the tree under the root rather than only its direct children, so
      // swipeRefresh and conversations are found wherever they sit in that tree.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.zero_credits_lbl;
      MaterialTextView zeroCreditsLbl = ViewBindings.findChildViewById(rootView, id);
      if (zeroCreditsLbl == null) {
        break missingId;
      }

      id = com.solvetor.secondsms.R.id.zero_credits_lyt;
      LinearLayout zeroCreditsLyt = ViewBindings.findChildViewById(rootView, id);
      if (zeroCreditsLyt == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type (two
      // ImageViews, two MaterialCardViews, two MaterialTextViews), so a swap would still compile
      // and silently bind the wrong views.
      return new FragmentConversationsBinding((ConstraintLayout) rootView, bottom,
          closeDeleteChatsBtn, conversations, deleteBtn, deleteChatsLyt, newMsgBtn, noMessages,
          searchView, selectedChatsLbl, swipeRefresh, zeroCreditsLbl, zeroCreditsLyt);
    }
    // id still names the failed lookup. For example, with search_view absent, every lookup before
    // it succeeds, and the message carries the resource name of search_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
