/*
 * Holds one conversation's fields plus an optional contact whose name can be searched; selected
 * defaults to false when not supplied.
 */
package com.solvetor.secondsms.models.responses.conversation

import contacts.Contact

data class Conversation(
    val id: String,
    val phone_id: String,
    val foreign_number: String,
    val last_message: String?,
    val created_at: String,
    val updated_at: String,
    val read: Boolean,
    val missed: Boolean,
    val phone_name: String,
    val onboarding: Boolean,
    val missed_title: String?,
    val missed_message: String?,
    val contact: Contact?,
    val selected: Boolean = false,
) {
    /**
     * Lowercases only the name, so a query with capitals never matches: name Ann finds an but not
     * An; with no contact it returns false.
     */
    fun contactContains(query: String): Boolean {
        contact?.let { c ->
            return c.name.lowercase().contains(
                query,
                ignoreCase = false,
            )
        }
        return false
    }
}
