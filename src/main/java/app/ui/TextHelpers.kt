/*
 * String and formatting helpers for the UI: spans that bold or colour whole strings, phone number
 * normalisation and formatting, date reformatting, subscription period labels and a device
 * identifier. The period helpers take ISO 8601 duration codes such as P1M, and bindPeriodToViews
 * feeds a store product's period through periodSuffix and an icon choice. The date helpers return
 * an empty string on bad input, while parseIsoDate lets ParseException escape.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import phone.PhoneNumberKit
import com.google.android.material.textview.MaterialTextView
import com.solvetor.secondsms.AndroidApp
import com.solvetor.secondsms.R
import com.revenuecat.purchases.models.StoreProduct
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.capitalizeFirst(): String {
    return this.replaceFirstChar { it.uppercase() }
}

fun String.initials(): String {
    // Two or more space-separated parts give the first letters of the first two parts, so "ab cd"
    // becomes "AC". Otherwise the first two characters are used, so "xyz" becomes "XY". A doubled
    // space yields an empty second part and a single letter.
    return if (this.contains(" ") && this.split(" ").size > 1) {
        val parts = this.split(" ")
        (parts[0].take(1) + parts[1].take(1)).uppercase()
    } else {
        this.take(2).uppercase()
    }
}

fun String.boldBlueText(context: Context): Spannable {
    val text = SpannableString(this)
    text.setSpan(StyleSpan(Typeface.BOLD), 0, this.length, 0)
    text.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue)),
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return text
}

fun String.highlightSaveOffer(context: Context): Spannable {
    val text = SpannableString(this)
    text.setSpan(StyleSpan(Typeface.BOLD), 0, this.length, 0)
    text.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.save_offer_txt)),
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return text
}

fun String.blackText(context: Context): Spannable {
    val text = SpannableString(this)
    text.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return text
}

fun String.darkGrayText(context: Context): Spannable {
    val text = SpannableString(this)
    text.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_gray)),
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return text
}

fun String.truncateLongText(): String {
    // Keeps the first 100 characters with no ellipsis; shorter strings come back unchanged.
    return take(100)
}

fun PhoneNumberKit.formatPhoneNumber(number: String?): String {
    // Null gives an empty string, and a null from format keeps the raw number. In either case,
    // hyphens then become en dashes.
    val numberFormat = if (number != null) this.format(number, "us") ?: number else ""
    return numberFormat.replace("-", "–")
}

fun String.formatDateDotted(): String {
    val currentFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    val desiredFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)
    var formattedDate = ""
    // Empty input returns "" without parsing.
    if (TextUtils.isEmpty(this)) return formattedDate

    try {
        // parse reads from the start and ignores trailing text, so input with a time after the
        // date still converts to dd.MM.yyyy. A mismatch is logged and leaves "".
        currentFormat.parse(this)?.let { formattedDate = desiredFormat.format(it) }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return formattedDate
}

fun String.formatDateTime(): String {
    val currentFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    val desiredFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    var formattedDate = ""
    if (TextUtils.isEmpty(this)) return formattedDate

    try {
        // A "yyyy-MM-dd HH:mm:ss" value becomes day, English short month and year. Input without
        // the time part fails to parse and yields "".
        currentFormat.parse(this)?.let { formattedDate = desiredFormat.format(it) }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return formattedDate
}

fun String.isSameNumber(number: String): Boolean {
    // Both sides are normalised, so "+12 34" matches "0012-34", since each reduces to "1234".
    return this.normalizeNumber() == number.normalizeNumber()
}

fun String.normalizeNumber(): String {
    var newNumber = this.replace("+", "").replace(" ", "").replace("-", "")
    // The 00 check runs after +, spaces and dashes are gone, and only one leading 00 is removed:
    // "00 0012" becomes "000012" and then "0012".
    if (newNumber.startsWith("00")) {
        newNumber = newNumber.removePrefix("00")
    }
    return newNumber
}

fun String.stripSpacesAndDashes(): String {
    return this.replace(" ", "").replace("-", "")
}

fun String.wrapInPercents(): String {
    return "%${this}%"
}

fun String.wrapNormalizedNumber(): String {
    // Normalises first, so "+1 2-3" gives "%123%".
    return "%${this.normalizeNumber()}%"
}

fun freeTrialLabel(
    period: String?,
    context: Context
): String {
    // Only the listed trial lengths get a label; any other code, such as P2W, or null gives "".
    return when (period) {
        "P3D" -> context.getString(R.string.free_trial_days, 3)
        "P1W" -> context.getString(R.string.free_trial_week)
        "P2D" -> context.getString(R.string.free_trial_days, 2)
        "P1D" -> context.getString(R.string.free_trial_day)
        "P5D" -> context.getString(R.string.free_trial_days, 5)
        "P4D" -> context.getString(R.string.free_trial_days, 4)
        "P6D" -> context.getString(R.string.free_trial_days, 6)
        else -> ""
    }
}

fun periodSuffix(
    period: String?,
    context: Context
): String {
    // Unlisted codes and null give "", so no slash is shown.
    return when (period) {
        "P1M" -> "/" + context.getString(R.string.month)
        "P1W" -> "/" + context.getString(R.string.week)
        "P6M" -> "/" + context.getString(R.string.six_months)
        "P3M" -> "/" + context.getString(R.string.three_months)
        "P1Y" -> "/" + context.getString(R.string.year)
        "P4W" -> "/" + context.getString(R.string.four_weeks)
        else -> ""
    }
}

fun String.phoneTypeLabel(): Int {
    // Any value besides "tollFree" and "mobile" maps to the local label.
    return when (this) {
        "tollFree" -> R.string.toll_free
        "mobile" -> R.string.mobile
        else -> R.string.local
    }
}

fun getDimensionPx(@DimenRes res: Int, context: Context): Float {
    // getDimension scales the resource by the display density and returns a fractional pixel
    // value.
    return context.resources.getDimension(res)
}

fun Context.deviceId(): String {
    // Demo mode returns a fixed identifier, so every device reports the same one; otherwise
    // ANDROID_ID is read.
    return if (AndroidApp.isDemoMode) {
        "google_review_demo"
    } else {
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }
}

fun String.parseIsoDate(): Date? {
    val isoInputFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    val localOutputFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault())

    // The server sends microseconds; SimpleDateFormat reads a fraction as milliseconds, so keep three digits.
    val date = isoInputFormat.parse(this.replace(Regex("(\\.\\d{3})\\d+"), "$1"))
    return date?.let { localOutputFormat.parse(localOutputFormat.format(it)) }
}

fun StoreProduct.bindPeriodToViews(context: Context, priceDuration: MaterialTextView, icon: ImageView) {
    priceDuration.text = periodSuffix(
        period?.iso8601,
        context
    )
    // Periods not listed here leave the icon unchanged, and periodSuffix then gives an empty
    // suffix.
    when (period?.iso8601) {
        "P1M" -> icon.setImageResource(R.drawable.img_calendar_month)
        "P3M" -> icon.setImageResource(R.drawable.img_calendar_three_months)
        "P1W" -> icon.setImageResource(R.drawable.img_calendar_week)
        "P1Y" -> icon.setImageResource(R.drawable.img_calendar_week)
        "P6M" -> icon.setImageResource(R.drawable.img_calendar_week)
        "P4W" -> icon.setImageResource(R.drawable.img_calendar_week)
    }
}
