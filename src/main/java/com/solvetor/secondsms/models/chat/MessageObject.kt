/*
 * Conversation row for one Message: it is incoming when its sender equals from, and otherwise the
 * user's own.
 */
package com.solvetor.secondsms.models.chat

import com.solvetor.secondsms.models.responses.Message

class MessageObject(val message: Message) : ConversationObject() {
    override fun getType(from: String): Int =
        if (message.from == from) {
            INCOMING_MESSAGE
        } else {
            MY_MESSAGE
    }
}
