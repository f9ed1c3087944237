/*
 * Bundles a list of conversations with account-wide flags and a message total.
 */
package com.solvetor.secondsms.models.responses.conversation

data class ConversationsResponse(
    val has_credits: Boolean,
    val total_messages: Int,
    val should_display_custom_review: Boolean,
    val conversations: List<Conversation>
)
