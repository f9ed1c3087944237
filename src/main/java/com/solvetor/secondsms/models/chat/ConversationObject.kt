package com.solvetor.secondsms.models.chat

/**
 * The type ints double as view-type keys, so the three values must stay distinct.
 */
abstract class ConversationObject {
    companion object {
        const val TYPE_DATE = 0
        const val MY_MESSAGE = 1
        const val INCOMING_MESSAGE = 2
    }

    /**
     * Returns object type
     * @return one of TYPE_DATE, MY_MESSAGE, INCOMING_MESSAGE
     */
    abstract fun getType(from: String): Int
}
