package db

import app.ui.normalizeNumber

/**
 * Brings a raw number into the international form libphonenumber parses without a region: a
 * leading "+" followed by the digits.
 */
object PhoneNumberNormalizer {

    /**
     * Only the leading "+" is checked, so "+12ab" counts as normalized; null never does.
     */
    fun isNormalized(number: String?): Boolean = number != null && number.startsWith("+")

    // "15550100", "1 555-0100" and "0015550100" all give "+15550100".
    fun normalize(number: String?): String? = number?.let { "+" + it.normalizeNumber() }
}
