package datetime

import android.text.format.DateUtils
import java.util.Date

/**
 * Formats a time relative to now ("5 minutes ago", "Yesterday"), at a resolution of one minute.
 */
class RelativeTimeFormatter {

    /**
     * Under a minute reads "0 minutes ago"; a future date reads "In 5 minutes".
     */
    fun format(date: Date): String =
        DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
}
