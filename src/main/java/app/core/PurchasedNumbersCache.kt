/*
 * Keeps the latest purchased phone numbers and their per-country grouping in memory for the
 * process. replace swaps both lists in one call. The find methods scan the lists in order and
 * return the first match, or null.
 */
package app.core

import com.solvetor.secondsms.models.responses.purchase_number.PurchasedNumberByCountry
import contacts.PurchasedPhoneNumber

object PurchasedNumbersCache {

    private val numbers = mutableListOf<PurchasedPhoneNumber>()
    private val purchasedByCountry = mutableListOf<PurchasedNumberByCountry>()

    fun getNumbers(): List<PurchasedPhoneNumber> {
        // Returns the live backing list, so callers holding it see the contents after later
        // replace calls.
        return numbers
    }

    fun getCountries() = purchasedByCountry

    // The server always sends the whole list, so what the cache held before is dropped.
    fun replace(countries: List<PurchasedNumberByCountry>, phones: List<PurchasedPhoneNumber>) {
        purchasedByCountry.clear()
        purchasedByCountry.addAll(countries)
        numbers.clear()
        numbers.addAll(phones)
    }

    fun findSelectedNumber(): PurchasedPhoneNumber? {
        for (number in numbers) {
            if (number.selected) return number
        }
        return null
    }

    fun findNumberById(id: String): PurchasedPhoneNumber? {
        for (number in numbers) {
            if (number.id == id) return number
        }
        return null
    }

    fun findCountryByPhoneId(id: String): PurchasedNumberByCountry? {
        for (country in purchasedByCountry) {
            country.phones.forEach {
                // Returns the first country whose phone list contains the id, searching countries
                // in stored order.
                if (it.id == id) return country
            }
        }
        return null
    }

    /**
     * False for zero numbers as well as for one.
     */
    fun hasMultipleNumbers(): Boolean {
        return numbers.size > 1
    }
}
