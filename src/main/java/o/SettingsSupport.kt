package o

import android.content.Context
import android.net.Uri
import app.AnalyticsTracker
import app.UriOpener
import com.apptentive.android.sdk.Apptentive

/** Screen and button analytics (app.AnalyticsTracker), as the settings screen reports them. */
object Analytics {

    /** [screenName] is the screen shown from now on. */
    @JvmStatic
    fun trackScreenName(screenName: String) {
        AnalyticsTracker.updateCurrentScreen(screenName)
    }

    /** Logs the view of the current screen. */
    @JvmStatic
    fun sendScreenView(context: Context) {
        AnalyticsTracker.trackViewedScreen(context)
    }

    /** Logs a tap on the button [buttonName]. */
    @JvmStatic
    fun trackButtonClick(buttonName: String, context: Context) {
        AnalyticsTracker.trackButtonClick(buttonName, context)
    }
}

/** Opens a web page (app.UriOpener: the browser). */
object WebPageLauncher {

    @JvmStatic
    fun open(uri: Uri, context: Context) {
        UriOpener.open(uri, context)
    }
}

/** The app's support messages (Apptentive's message center), from the current activity. */
object SupportChat {

    @JvmStatic
    fun showMessageCenter() {
        val activity = ActivityHolder.instance?.activityRef?.get() ?: return
        Apptentive.showMessageCenter(activity)
    }
}
