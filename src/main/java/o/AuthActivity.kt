package o

import app.TimeConstants

/** Time stamps for the sign-in and shortcut flows. */
object AuthActivity {

    /** Now, in UTC, as ISO 8601 with milliseconds. */
    @JvmStatic
    fun getCurrentTime(): String = TimeConstants.getCurrentTimeStamp()
}
