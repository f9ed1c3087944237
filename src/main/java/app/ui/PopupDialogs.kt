/*
 * Builds two reusable UI pieces: a card-styled alert dialog inflated from a binding, and a banner
 * that shows an offer line above a highlighted pool number. The dialog's buttons close it, the
 * positive one after running the optional callback. The banner hides itself when no number is
 * given.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.ui.binding.BannerBinding
import app.ui.binding.BuyCreditsDialogBinding
import com.solvetor.secondsms.R

fun Activity.showCardDialog(
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes positiveButtonRes: Int,
    @StringRes negativeButtonRes: Int? = null,
    onPositiveClick: Runnable? = null
) {
    val binding = BuyCreditsDialogBinding.inflate(LayoutInflater.from(this))
    val cardDialog = AlertDialog.Builder(this).create()
    cardDialog.setView(binding.root)

    binding.titleText.text = getString(titleRes)
    binding.messageText.text = getString(messageRes)

    binding.positiveButton.setText(positiveButtonRes)
    binding.positiveButton.setOnClickListener {
        onPositiveClick?.run()
        cardDialog.dismiss()
    }

    // Without a negative label, the button keeps its layout text and gets no click listener.
    negativeButtonRes?.let {
        binding.negativeButton.setText(it)
        binding.negativeButton.setOnClickListener { cardDialog.dismiss() }
    }

    // A transparent window background leaves only the inflated layout visible, without the default
    // dialog frame.
    cardDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    cardDialog.window?.attributes?.windowAnimations = R.style.popup_slide_animation
    cardDialog.setCancelable(true)
    cardDialog.show()
}

@SuppressLint("SetTextI18n")
fun Activity.bindBanner(
    numberFromPool: String,
    offerText: String?,
    bannerLyt: BannerBinding
) {
    with(bannerLyt) {
        this.bannerCard.visibility = if (numberFromPool.isNotEmpty()) View.VISIBLE else View.GONE

        // The text is set even when the card is hidden. An absent offer leaves only a newline
        // before the number.
        this.bannerText.text = offerText ?: ""
        this.bannerText.append("\n")
        this.bannerText.append(numberFromPool.highlightSaveOffer(this@bindBanner))
    }
}
