/*
 * Wraps a view already inflated from fragment_contacts. bind looks up the bottom view, the contact
 * list, the new-message card, the empty-state layout and the custom search view by id, and returns
 * them together with the root. If any one is not found, bind stops at the first missing id and
 * throws a NullPointerException naming it, so a binding's fields are never null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvetor.secondsms.R;
import com.solvetor.secondsms.ui._custom_views.CustomSearchView;

/**
 * Holds the views of the fragment_contacts layout. There is no inflate method: the fragment inflates
 * the layout itself and binds its view.
 */
public final class ContactsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so no widget-specific calls are available on it.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final RecyclerView contacts;

  @NonNull
  public final MaterialCardView newMsgBtn;

  @NonNull
  public final LinearLayout noContactsLyt;

  @NonNull
  public final CustomSearchView searchView;

  private ContactsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull RecyclerView contacts, @NonNull MaterialCardView newMsgBtn,
      @NonNull LinearLayout noContactsLyt, @NonNull CustomSearchView searchView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.contacts = contacts;
    this.newMsgBtn = newMsgBtn;
    this.noContactsLyt = noContactsLyt;
    this.searchView = searchView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    // Lookups run top to bottom, so if both search_view and contacts are missing, contacts is
    // reported because it is checked first.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.contacts;
      RecyclerView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.new_msg_btn;
      MaterialCardView newMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (newMsgBtn == null) {
        break missingId;
      }

      id = R.id.no_contacts_lyt;
      LinearLayout noContactsLyt = ViewBindings.findChildViewById(rootView, id);
      if (noContactsLyt == null) {
        break missingId;
      }

      id = R.id.search_view;
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ContactsBinding((ConstraintLayout) rootView, bottom, contacts, newMsgBtn,
          noContactsLyt, searchView);
    }
    // getResourceName turns the numeric id back into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
