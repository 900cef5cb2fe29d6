package o

import android.content.Context
import android.util.Log

/**
 * Reports each viewed screen name (to the log).
 */
object ScreenNameReporter {

    @JvmStatic
    fun report(context: Context, screenName: String) {
        Log.i("ScreenNameReporter", "${context.packageName}: $screenName")
    }
}
