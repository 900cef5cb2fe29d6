package app

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Time stamps for analytics events.
 */
object TimeConstants {

    /** Now, in UTC, as ISO 8601 with milliseconds. */
    @JvmStatic
    fun getCurrentTimeStamp(): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date())
    }
}
