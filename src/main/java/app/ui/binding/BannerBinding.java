/*
 * Binds an already inflated banner view. The root itself serves as the card, and bind requires two
 * text children by id: the one behind banner_bnt and the one behind banner_txt. Other bindings in
 * this package call bind on a banner_lyt child they found, so this class gives an embedded banner
 * its own typed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solvetor.secondsms.R;

import androidx.viewbinding.ViewBindings;

public final class BannerBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView bannerCard;

  @NonNull
  public final MaterialTextView bannerButton;

  @NonNull
  public final MaterialTextView bannerText;

  private BannerBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView bannerCard,
      @NonNull MaterialTextView bannerButton, @NonNull MaterialTextView bannerText) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.bannerButton = bannerButton;
    this.bannerText = bannerText;
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a MaterialCardView fails with
      // ClassCastException even when both children exist.
      MaterialCardView bannerCard = (MaterialCardView) rootView;

      id = R.id.banner_bnt;
      MaterialTextView bannerBnt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerBnt == null) {
        break missingId;
      }

      id = R.id.banner_txt;
      MaterialTextView bannerTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerTxt == null) {
        break missingId;
      }

      // rootView and bannerCard end up holding the same object.
      return new BannerBinding((MaterialCardView) rootView, bannerCard, bannerBnt, bannerTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
