package com.solvetor.secondsms.models.manage_numbers

/**
 * TYPE_COUNTRY and TYPE_NUMBER must stay distinct because the list uses them to tell headers from
 * number rows.
 */
abstract class ManageNumbersObject {

    companion object {
        const val TYPE_COUNTRY = 0
        const val TYPE_NUMBER = 1
    }

    /**
     * Returns object type
     * @return one of TYPE_COUNTRY and TYPE_NUMBER
     */
    abstract val type: Int

}
