/*
 * Holds one process-wide boolean that only setFlag changes; nothing here reads it.
 */
package app.core

object GlobalFlags {
    private var flag = false

    fun setFlag(value: Boolean) {
        flag = value
    }
}
