/*
 * Holds typed references to the 46 child views of the activity_settings layout together with its
 * NestedScrollView root. Both inflate methods build the tree from R.layout.activity_settings and
 * pass its root to bind. bind looks up every child by id, throws on the first one absent, and only
 * then calls the private constructor. Callers can also skip inflate and hand an already inflated
 * tree to bind. Afterwards each public field points into that single tree, and getRoot returns the
 * top view to attach to a window or parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so it is the very object the caller passed in or that inflate produced.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every field below is set once by bind from the descendant with the matching id, for example
   * arrowIcon from R.id.arrow_icon. The declared class must be the layout's view class or a
   * supertype of it, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final MaterialTextView balance;

  /**
   * Unlike the ConstraintLayout fields such as buyNumberBtn, this container is typed LinearLayout,
   * so the layout element and this type must change together.
   */
  @NonNull
  public final LinearLayout biometricUnlockRow;

  /**
   * One of three SwitchMaterial fields, with callRoutingSwitch and forwardCallsSwitch; the checked
   * state is held by the view itself, so reading it through this field gives whatever the tree
   * currently shows.
   */
  @NonNull
  public final SwitchMaterial biometricUnlockSwitch;

  @NonNull
  public final ConstraintLayout buyNumberBtn;

  @NonNull
  public final ConstraintLayout callRoutingBtn;

  @NonNull
  public final MaterialTextView callRoutingDesc;

  @NonNull
  public final ImageView callRoutingIcon;

  @NonNull
  public final SwitchMaterial callRoutingSwitch;

  @NonNull
  public final MaterialTextView callRoutingTitle;

  /**
   * Typed as a MaterialTextView rather than a button class, so only the plain View click API is
   * available on it. RowChangeNumberBinding looks up the same id name, but each bind searches only
   * the tree it is given, so the two never see each other's view.
   */
  @NonNull
  public final MaterialTextView changeNumberBtn;

  @NonNull
  public final ImageView changeNumberBtnArrow;

  @NonNull
  public final ConstraintLayout contactSupportBtn;

  /**
   * An ImageView despite the suffix, so it offers only the ordinary View click API and no button
   * styling.
   */
  @NonNull
  public final ImageView copyNumberBtn;

  @NonNull
  public final MaterialTextView customVoicemailDesc;

  @NonNull
  public final ConstraintLayout customVoicemailGreetingBtn;

  @NonNull
  public final MaterialTextView customVoicemailTitle;

  @NonNull
  public final ConstraintLayout forwardCallsBtn;

  @NonNull
  public final SwitchMaterial forwardCallsSwitch;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView numberIcon;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final ConstraintLayout privacyPolicyBtn;

  @NonNull
  public final ImageView privacyPolicyIcon;

  @NonNull
  public final ConstraintLayout rateUsBtn;

  @NonNull
  public final ImageView rateUsIcon;

  @NonNull
  public final MaterialTextView rateUsSubtitle;

  @NonNull
  public final MaterialTextView rateUsTitle;

  /**
   * remainingBalanceIcon, remainingBalanceLyt and remainingBalanceTxt share a prefix but are
   * independent lookups from rootView; bind does not check that one sits inside another.
   */
  @NonNull
  public final ImageView remainingBalanceIcon;

  @NonNull
  public final ConstraintLayout remainingBalanceLyt;

  @NonNull
  public final MaterialTextView remainingBalanceTxt;

  @NonNull
  public final ConstraintLayout renameBtn;

  @NonNull
  public final ImageView renameIcon;

  @NonNull
  public final MaterialTextView renameSubtitle;

  @NonNull
  public final MaterialTextView renameTitle;

  /**
   * One of the two MaterialButton fields, the other being topUpBtn; these are the only fields
   * typed as a button class.
   */
  @NonNull
  public final MaterialButton renewBtn;

  @NonNull
  public final ConstraintLayout subscriptionBtn;

  @NonNull
  public final MaterialTextView subscriptionDesc;

  @NonNull
  public final ImageView subscriptionIcon;

  @NonNull
  public final MaterialTextView subscriptionTitle;

  @NonNull
  public final ImageView supportIcon;

  @NonNull
  public final ImageView tapeIcon;

  @NonNull
  public final MaterialButton topUpBtn;

  @NonNull
  public final MaterialTextView yourNumber;

  @NonNull
  public final ConstraintLayout yourNumberLyt;

  @NonNull
  public final MaterialTextView yourNumberTitle;

  private ActivitySettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowIcon, @NonNull MaterialTextView balance,
      @NonNull LinearLayout biometricUnlockRow, @NonNull SwitchMaterial biometricUnlockSwitch,
      @NonNull ConstraintLayout buyNumberBtn, @NonNull ConstraintLayout callRoutingBtn,
      @NonNull MaterialTextView callRoutingDesc, @NonNull ImageView callRoutingIcon,
      @NonNull SwitchMaterial callRoutingSwitch, @NonNull MaterialTextView callRoutingTitle,
      @NonNull MaterialTextView changeNumberBtn, @NonNull ImageView changeNumberBtnArrow,
      @NonNull ConstraintLayout contactSupportBtn, @NonNull ImageView copyNumberBtn,
      @NonNull MaterialTextView customVoicemailDesc,
      @NonNull ConstraintLayout customVoicemailGreetingBtn,
      @NonNull MaterialTextView customVoicemailTitle, @NonNull ConstraintLayout forwardCallsBtn,
      @NonNull SwitchMaterial forwardCallsSwitch, @NonNull ImageView lockIcon,
      @NonNull ImageView numberIcon, @NonNull ImageView plusIcon,
      @NonNull ConstraintLayout privacyPolicyBtn, @NonNull ImageView privacyPolicyIcon,
      @NonNull ConstraintLayout rateUsBtn, @NonNull ImageView rateUsIcon,
      @NonNull MaterialTextView rateUsSubtitle, @NonNull MaterialTextView rateUsTitle,
      @NonNull ImageView remainingBalanceIcon, @NonNull ConstraintLayout remainingBalanceLyt,
      @NonNull MaterialTextView remainingBalanceTxt, @NonNull ConstraintLayout renameBtn,
      @NonNull ImageView renameIcon, @NonNull MaterialTextView renameSubtitle,
      @NonNull MaterialTextView renameTitle, @NonNull MaterialButton renewBtn,
      @NonNull ConstraintLayout subscriptionBtn, @NonNull MaterialTextView subscriptionDesc,
      @NonNull ImageView subscriptionIcon, @NonNull MaterialTextView subscriptionTitle,
      @NonNull ImageView supportIcon, @NonNull ImageView tapeIcon, @NonNull MaterialButton topUpBtn,
      @NonNull MaterialTextView yourNumber, @NonNull ConstraintLayout yourNumberLyt,
      @NonNull MaterialTextView yourNumberTitle) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.balance = balance;
    this.biometricUnlockRow = biometricUnlockRow;
    this.biometricUnlockSwitch = biometricUnlockSwitch;
    this.buyNumberBtn = buyNumberBtn;
    this.callRoutingBtn = callRoutingBtn;
    this.callRoutingDesc = callRoutingDesc;
    this.callRoutingIcon = callRoutingIcon;
    this.callRoutingSwitch = callRoutingSwitch;
    this.callRoutingTitle = callRoutingTitle;
    this.changeNumberBtn = changeNumberBtn;
    this.changeNumberBtnArrow = changeNumberBtnArrow;
    this.contactSupportBtn = contactSupportBtn;
    this.copyNumberBtn = copyNumberBtn;
    this.customVoicemailDesc = customVoicemailDesc;
    this.customVoicemailGreetingBtn = customVoicemailGreetingBtn;
    this.customVoicemailTitle = customVoicemailTitle;
    this.forwardCallsBtn = forwardCallsBtn;
    this.forwardCallsSwitch = forwardCallsSwitch;
    this.lockIcon = lockIcon;
    this.numberIcon = numberIcon;
    this.plusIcon = plusIcon;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.privacyPolicyIcon = privacyPolicyIcon;
    this.rateUsBtn = rateUsBtn;
    this.rateUsIcon = rateUsIcon;
    this.rateUsSubtitle = rateUsSubtitle;
    this.rateUsTitle = rateUsTitle;
    this.remainingBalanceIcon = remainingBalanceIcon;
    this.remainingBalanceLyt = remainingBalanceLyt;
    this.remainingBalanceTxt = remainingBalanceTxt;
    this.renameBtn = renameBtn;
    this.renameIcon = renameIcon;
    this.renameSubtitle = renameSubtitle;
    this.renameTitle = renameTitle;
    this.renewBtn = renewBtn;
    this.subscriptionBtn = subscriptionBtn;
    this.subscriptionDesc = subscriptionDesc;
    this.subscriptionIcon = subscriptionIcon;
    this.subscriptionTitle = subscriptionTitle;
    this.supportIcon = supportIcon;
    this.tapeIcon = tapeIcon;
    this.topUpBtn = topUpBtn;
    this.yourNumber = yourNumber;
    this.yourNumberLyt = yourNumberLyt;
    this.yourNumberTitle = yourNumberTitle;
  }

  /**
   * Returns the NestedScrollView that bind received, so after inflate it is the top of the
   * inflated tree, never any parent passed to inflate.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater does not build layout params for the root, so layout_width and layout_height on
   * the root element are not applied; whoever adds the view later decides its params.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it
   * directly. When a parent is given but attachToParent is false, the parent only supplies layout
   * params for the root and the view stays unattached.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false matters even when attaching: LayoutInflater.inflate
    // returns the parent instead of the layout's root when attachToRoot is true, and bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching here, after inflation, has the same effect as letting the inflater attach, while
    // root keeps pointing at the new tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws for a missing child, root stays attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the lookups and the final cast assume it is the root of
   * activity_settings. A view lacking any of the 46 ids ends in a NullPointerException naming the
   * first absent id, and a root that is not a NestedScrollView ends in a ClassCastException,
   * raised only after every child was found.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error code
    // with id still set to the id it tried, so one shared throw serves all 46 checks.
    missingId: {
      // id is reassigned before each lookup and must stay in step with the lookup below it,
      // because after a break its value is the only record of which view was missing.
      id = R.id.arrow_icon;
      // findChildViewById searches rootView's descendants and returns null when none has the id;
      // its generic result is cast to the variable's type on assignment.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        // A missing arrow_icon ends the block at once with id equal to R.id.arrow_icon, and none
        // of the remaining lookups run.
        break missingId;
      }

      id = R.id.balance;
      MaterialTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        // Only the first gap is reported: if both balance and top_up_btn were missing, id would
        // still hold R.id.balance here and only that one would be named, since lookups run in
        // alphabetical order of field name.
        break missingId;
      }

      id = R.id.biometric_unlock_row;
      LinearLayout biometricUnlockRow = ViewBindings.findChildViewById(rootView, id);
      if (biometricUnlockRow == null) {
        break missingId;
      }

      id = R.id.biometric_unlock_switch;
      SwitchMaterial biometricUnlockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricUnlockSwitch == null) {
        break missingId;
      }

      id = R.id.buy_number_btn;
      ConstraintLayout buyNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyNumberBtn == null) {
        break missingId;
      }

      id = R.id.call_routing_btn;
      ConstraintLayout callRoutingBtn = ViewBindings.findChildViewById(rootView, id);
      if (callRoutingBtn == null) {
        break missingId;
      }

      id = R.id.call_routing_desc;
      MaterialTextView callRoutingDesc = ViewBindings.findChildViewById(rootView, id);
      if (callRoutingDesc == null) {
        break missingId;
      }

      id = R.id.call_routing_icon;
      ImageView callRoutingIcon = ViewBindings.findChildViewById(rootView, id);
      if (callRoutingIcon == null) {
        break missingId;
      }

      id = R.id.call_routing_switch;
      SwitchMaterial callRoutingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (callRoutingSwitch == null) {
        break missingId;
      }

      id = R.id.call_routing_title;
      MaterialTextView callRoutingTitle = ViewBindings.findChildViewById(rootView, id);
      if (callRoutingTitle == null) {
        break missingId;
      }

      id = R.id.change_number_btn;
      MaterialTextView changeNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberBtn == null) {
        break missingId;
      }

      id = R.id.change_number_btn_arrow;
      ImageView changeNumberBtnArrow = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberBtnArrow == null) {
        break missingId;
      }

      id = R.id.contact_support_btn;
      ConstraintLayout contactSupportBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportBtn == null) {
        break missingId;
      }

      id = R.id.copy_number_btn;
      ImageView copyNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyNumberBtn == null) {
        break missingId;
      }

      id = R.id.custom_voicemail_desc;
      MaterialTextView customVoicemailDesc = ViewBindings.findChildViewById(rootView, id);
      if (customVoicemailDesc == null) {
        break missingId;
      }

      id = R.id.custom_voicemail_greeting_btn;
      ConstraintLayout customVoicemailGreetingBtn = ViewBindings.findChildViewById(rootView, id);
      if (customVoicemailGreetingBtn == null) {
        break missingId;
      }

      id = R.id.custom_voicemail_title;
      MaterialTextView customVoicemailTitle = ViewBindings.findChildViewById(rootView, id);
      if (customVoicemailTitle == null) {
        break missingId;
      }

      id = R.id.forward_calls_btn;
      ConstraintLayout forwardCallsBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardCallsBtn == null) {
        break missingId;
      }

      id = R.id.forward_calls_switch;
      SwitchMaterial forwardCallsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (forwardCallsSwitch == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.number_icon;
      ImageView numberIcon = ViewBindings.findChildViewById(rootView, id);
      if (numberIcon == null) {
        break missingId;
      }

      id = R.id.plus_icon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.privacy_policy_btn;
      ConstraintLayout privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.privacy_policy_icon;
      ImageView privacyPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.rate_us_btn;
      ConstraintLayout rateUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateUsBtn == null) {
        break missingId;
      }

      id = R.id.rate_us_icon;
      ImageView rateUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateUsIcon == null) {
        break missingId;
      }

      id = R.id.rate_us_subtitle;
      MaterialTextView rateUsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rateUsSubtitle == null) {
        break missingId;
      }

      id = R.id.rate_us_title;
      MaterialTextView rateUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateUsTitle == null) {
        break missingId;
      }

      id = R.id.remaining_balance_icon;
      ImageView remainingBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (remainingBalanceIcon == null) {
        break missingId;
      }

      id = R.id.remaining_balance_lyt;
      ConstraintLayout remainingBalanceLyt = ViewBindings.findChildViewById(rootView, id);
      if (remainingBalanceLyt == null) {
        break missingId;
      }

      id = R.id.remaining_balance_txt;
      MaterialTextView remainingBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (remainingBalanceTxt == null) {
        break missingId;
      }

      id = R.id.rename_btn;
      ConstraintLayout renameBtn = ViewBindings.findChildViewById(rootView, id);
      if (renameBtn == null) {
        break missingId;
      }

      id = R.id.rename_icon;
      ImageView renameIcon = ViewBindings.findChildViewById(rootView, id);
      if (renameIcon == null) {
        break missingId;
      }

      id = R.id.rename_subtitle;
      MaterialTextView renameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (renameSubtitle == null) {
        break missingId;
      }

      id = R.id.rename_title;
      MaterialTextView renameTitle = ViewBindings.findChildViewById(rootView, id);
      if (renameTitle == null) {
        break missingId;
      }

      id = R.id.renew_btn;
      // The variable's declared type decides the cast, so a view with this id that is not a
      // MaterialButton fails here with a ClassCastException, not with the missing-view error
      // below.
      MaterialButton renewBtn = ViewBindings.findChildViewById(rootView, id);
      if (renewBtn == null) {
        break missingId;
      }

      id = R.id.subscription_btn;
      ConstraintLayout subscriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBtn == null) {
        break missingId;
      }

      id = R.id.subscription_desc;
      MaterialTextView subscriptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDesc == null) {
        break missingId;
      }

      id = R.id.subscription_icon;
      ImageView subscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIcon == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      MaterialTextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.support_icon;
      ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      id = R.id.tape_icon;
      ImageView tapeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tapeIcon == null) {
        break missingId;
      }

      id = R.id.top_up_btn;
      MaterialButton topUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (topUpBtn == null) {
        break missingId;
      }

      id = R.id.your_number;
      MaterialTextView yourNumber = ViewBindings.findChildViewById(rootView, id);
      if (yourNumber == null) {
        break missingId;
      }

      id = R.id.your_number_lyt;
      ConstraintLayout yourNumberLyt = ViewBindings.findChildViewById(rootView, id);
      if (yourNumberLyt == null) {
        break missingId;
      }

      id = R.id.your_number_title;
      MaterialTextView yourNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourNumberTitle == null) {
        break missingId;
      }

      // Reached only when all 46 lookups returned non-null; the cast to NestedScrollView is the
      // last check and is what ties bind to this layout's root type.
      return new ActivitySettingsBinding((NestedScrollView) rootView, arrowIcon, balance,
          biometricUnlockRow, biometricUnlockSwitch, buyNumberBtn, callRoutingBtn, callRoutingDesc,
          callRoutingIcon, callRoutingSwitch, callRoutingTitle, changeNumberBtn,
          changeNumberBtnArrow, contactSupportBtn, copyNumberBtn, customVoicemailDesc,
          customVoicemailGreetingBtn, customVoicemailTitle, forwardCallsBtn, forwardCallsSwitch,
          lockIcon, numberIcon, plusIcon, privacyPolicyBtn, privacyPolicyIcon, rateUsBtn,
          rateUsIcon, rateUsSubtitle, rateUsTitle, remainingBalanceIcon, remainingBalanceLyt,
          remainingBalanceTxt, renameBtn, renameIcon, renameSubtitle, renameTitle, renewBtn,
          subscriptionBtn, subscriptionDesc, subscriptionIcon, subscriptionTitle, supportIcon,
          tapeIcon, topUpBtn, yourNumber, yourNumberLyt, yourNumberTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name, of the form
    // package:id/entry, for example ending in id/balance when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind either yields a binding with every field filled or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
