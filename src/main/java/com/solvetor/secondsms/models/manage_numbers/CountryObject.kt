/*
 * Country heading row in the manage-numbers list, typed TYPE_COUNTRY.
 */
package com.solvetor.secondsms.models.manage_numbers

class CountryObject(val name: String): ManageNumbersObject() {
    override val type: Int
        get() = TYPE_COUNTRY
}
