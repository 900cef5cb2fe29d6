package app

import android.content.Context

/** Screen and click analytics under the names the rewards barcode dialog uses: the app's tracker (app/AnalyticsTracker.kt). */
object AnalyticsHelper {
    /** The screen last set through [setCurrentScreen] (the dialog puts it back when it closes). */
    @JvmField
    var currentScreen: String = ""

    @JvmStatic
    fun setCurrentScreen(screenName: String) {
        currentScreen = screenName
        AnalyticsTracker.updateCurrentScreen(screenName)
    }

    /** The current screen's view event. */
    @JvmStatic
    fun logScreenView(context: Context) = AnalyticsTracker.trackViewedScreen(context)

    @JvmStatic
    fun logEvent(name: String, context: Context) = AnalyticsTracker.trackButtonClick(name, context)
}
