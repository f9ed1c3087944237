/*
 * Binds an already inflated screen whose root is a NestedScrollView. bind looks up nineteen
 * children by id: two RecyclerViews, five ImageViews, seven MaterialTextViews, two LinearLayouts,
 * one ConstraintLayout and two plain separator Views. It builds a binding only if every one is
 * present; otherwise it throws a NullPointerException naming the first missing id. Every field is
 * final and set once in the constructor, so a binding holds one consistent set of views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class SubscriptionPlansBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from id all_plans. Several fields differ from their ids, such as allPlansList for
   * all_plans and plansList for plans, so search by id when matching fields to the layout.
   */
  @NonNull
  public final RecyclerView allPlansList;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backButtonMorePlans;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final MaterialTextView pickAnotherNumberButton;

  @NonNull
  public final RecyclerView plansList;

  @NonNull
  public final MaterialTextView privacyPolicy;

  @NonNull
  public final MaterialTextView randomNumber;

  @NonNull
  public final MaterialTextView seeAllPlans;

  /**
   * separator1 and separator2 are plain Views with no cast, so any view type under these ids is
   * accepted.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final ImageView sim;

  @NonNull
  public final MaterialTextView subText;

  @NonNull
  public final MaterialTextView subscribeButton;

  @NonNull
  public final MaterialTextView terms;

  /**
   * Cast to LinearLayout here, while the same id name is cast to MaterialToolbar in other
   * bindings. Each binding's cast must match the view that its own layout declares under toolbar.
   */
  @NonNull
  public final LinearLayout toolbar;

  private SubscriptionPlansBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView allPlansList, @NonNull ImageView backButton,
      @NonNull ImageView backButtonMorePlans, @NonNull ImageView dismissButton,
      @NonNull LinearLayout footer, @NonNull ImageView image,
      @NonNull ConstraintLayout imageLayout, @NonNull MaterialTextView pickAnotherNumberButton,
      @NonNull RecyclerView plansList, @NonNull MaterialTextView privacyPolicy,
      @NonNull MaterialTextView randomNumber, @NonNull MaterialTextView seeAllPlans,
      @NonNull View separator1, @NonNull View separator2, @NonNull ImageView sim,
      @NonNull MaterialTextView subText, @NonNull MaterialTextView subscribeButton,
      @NonNull MaterialTextView terms, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.allPlansList = allPlansList;
    this.backButton = backButton;
    this.backButtonMorePlans = backButtonMorePlans;
    this.dismissButton = dismissButton;
    this.footer = footer;
    this.image = image;
    this.imageLayout = imageLayout;
    this.pickAnotherNumberButton = pickAnotherNumberButton;
    this.plansList = plansList;
    this.privacyPolicy = privacyPolicy;
    this.randomNumber = randomNumber;
    this.seeAllPlans = seeAllPlans;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.sim = sim;
    this.subText = subText;
    this.subscribeButton = subscribeButton;
    this.terms = terms;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object that bind received as rootView.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPlansBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Children are checked in a fixed order. The first null result from findChildViewById stops the search,
    // and its id is reported.
    missingId: {
      id = R.id.all_plans;
      RecyclerView allPlans = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (allPlans == null) {
        break missingId;
      }

      id = R.id.back_btn;
      // Each found view is cast to its field type. A mismatch throws ClassCastException at that
      // lookup and never reaches the missing-id report.
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_btn_more_plans;
      ImageView backBtnMorePlans = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtnMorePlans == null) {
        break missingId;
      }

      id = R.id.dismiss_btn;
      ImageView dismissBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Suppose the layout has no img_lyt and no terms. The search passes the first six ids and
      // stops here at the seventh, so the message names img_lyt and terms is never looked up.
      id = R.id.img_lyt;
      ConstraintLayout imgLyt = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgLyt == null) {
        break missingId;
      }

      id = R.id.pick_another_number_btn;
      MaterialTextView pickAnotherNumberBtn = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (pickAnotherNumberBtn == null) {
        break missingId;
      }

      // This RecyclerView becomes plansList; allPlansList above comes from all_plans, a separate
      // RecyclerView.
      id = R.id.plans;
      RecyclerView plans = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (plans == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      MaterialTextView privacyPolicy = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.random_number;
      MaterialTextView randomNumber = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (randomNumber == null) {
        break missingId;
      }

      id = R.id.see_all_plans;
      MaterialTextView seeAllPlans = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (seeAllPlans == null) {
        break missingId;
      }

      id = R.id.separator1;
      // findChildViewById already returns View, so the result is kept without a cast.
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.sim;
      ImageView sim = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sim == null) {
        break missingId;
      }

      id = R.id.sub_txt;
      MaterialTextView subTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      MaterialTextView subscribeBtn = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.terms;
      MaterialTextView terms = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The NestedScrollView cast of the root
      // comes last, so a wrong root type is detected only when every child exists.
      return new SubscriptionPlansBinding((NestedScrollView) rootView, allPlans, backBtn,
          backBtnMorePlans, dismissBtn, footer, img, imgLyt, pickAnotherNumberBtn, plans,
          privacyPolicy, randomNumber, seeAllPlans, separator1, separator2, sim, subTxt,
          subscribeBtn, terms, toolbar);
    }
    // id is the value assigned just before the failing lookup. getResourceName maps it to a
    // readable name and throws Resources.NotFoundException if the id is not defined in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
