/*
 * Date separator row in a conversation, typed TYPE_DATE whatever from is.
 */
package com.solvetor.secondsms.models.chat

class DateObject(val date: String) : ConversationObject() {
    override fun getType(from: String): Int {
        return TYPE_DATE
    }
}
