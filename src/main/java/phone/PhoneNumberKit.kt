package phone

import android.content.Context

import app.ui.formatPhoneNumber
import db.PhoneNumberNormalizer

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import java.util.Locale

/**
 * Wraps libphonenumber so that parse and format failures come back as null instead of exceptions.
 */
class PhoneNumberKit(context: Context) {
    // Create an instance of PhoneNumberUtil class
    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(context)

    /**
     * Any formatting failure, including a null number, yields null instead of throwing.
     */
    fun format(number: Phonenumber.PhoneNumber?): String? {
        return try {
            phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Parse an international phone number
     * @param countryCode the country code in two letter ISO.3166 format
     */
    fun parse(number: String?, countryCode: String?): Phonenumber.PhoneNumber? {
        // Only NumberParseException is caught and mapped to null; other exceptions from
        // normalization still propagate.
        return try {
            // Already-normalized input is passed through unchanged, so normalize runs only when
            // needed.
            val standarizedMobileNo: String? =
                if (PhoneNumberNormalizer.isNormalized(number)) number else PhoneNumberNormalizer.normalize(number)
            // Parse the standardized number
            phoneUtil.parse(standarizedMobileNo, countryCode?.uppercase(Locale.ROOT))
        } catch (e: NumberParseException) {
            // Non-null input always reaches the parser with a leading "+", so the number's own
            // country code decides, not countryCode.
            null
        }
    }

    /** The number in international format, or null when it can't be parsed for that region. */
    fun format(number: String?, countryCode: String?): String? = format(parse(number, countryCode))

    /**
     * Unlike format, this never returns null and does no parsing here.
     */
    fun formatNumber(number: String?): String = formatPhoneNumber(number)

    class Builder(private val context: Context) {
        // Each build makes a new instance with its own PhoneNumberUtil.
        fun build() = PhoneNumberKit(context)
    }
}
