package app.core

import android.util.Log

object Logger {
    fun String.logDebug(tag: String? = "----------") = write(Log.DEBUG, tag, this)

    fun String.logError(tag: String?) = write(Log.ERROR, tag, this)

    fun logDebug(msg: String) = msg.logDebug()

    // Output is switched off: nothing is written and every call reports 0.
    private fun write(level: Int, tag: String?, msg: String): Int{
        return 0
    }
}
