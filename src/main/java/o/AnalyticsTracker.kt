package o

import android.content.Context

/** The screen analytics as the help link reports it: name the screen, then report it viewed. */
object AnalyticsTracker {
    @JvmStatic
    fun sendEvent(screenName: String) {
        app.AnalyticsTracker.updateCurrentScreen(screenName)
    }

    @JvmStatic
    fun trackContext(context: Context) {
        app.AnalyticsTracker.trackViewedScreen(context)
    }

    /** A user action (a tile tapped, ...), reported as a button click. */
    @JvmStatic
    fun trackEvent(eventName: String, context: Context) {
        app.AnalyticsTracker.trackButtonClick(eventName, context)
    }

    /** A user action on the current screen (the held activity's). */
    @JvmStatic
    fun trackEvent(eventName: String) = app.AnalyticsTracker.trackEvent(eventName)

    /** Names the screen being viewed (the pump-unlocked screen's name for sendEvent). */
    @JvmStatic
    fun setCurrentScreenForAnalytics(screenName: String) = sendEvent(screenName)

    /** The BPRU enrolment form's names (o/DialogClickDelegate.kt): an action, the page's name, the page viewed. */
    @JvmStatic
    fun trackAction(action: String, context: Context) = trackEvent(action, context)

    @JvmStatic
    fun setPageName(pageName: String) = sendEvent(pageName)

    @JvmStatic
    fun trackPageView(context: Context) = trackContext(context)

    /** Reports the named screen viewed (the pump-unlocked screen's name for trackContext). */
    @JvmStatic
    fun trackOpen(context: Context) = trackContext(context)

    /** Names the screen being viewed (the fuelling-done screen's name for sendEvent). */
    @JvmStatic
    fun sendScreen(screenName: String) = sendEvent(screenName)

    /** Reports the screen named last (the fuelling-done screen's name for trackContext). */
    @JvmStatic
    fun flush(context: Context) = trackContext(context)

    /** A user action, as the rewards hub names it. */
    @JvmStatic
    fun logEvent(eventName: String, context: Context) = trackEvent(eventName, context)

    /** Names the screen being viewed (the rewards hub's name for sendEvent). */
    @JvmStatic
    fun setCurrentScreen(screenName: String) = sendEvent(screenName)

    /** Reports the screen named last (the rewards hub's name for trackContext). */
    @JvmStatic
    fun trackScreen(context: Context) = trackContext(context)

    /** A screen the user stayed on. */
    @JvmStatic
    fun trackScreenView(screenName: String, context: Context) {
        app.AnalyticsTracker.trackScreen(screenName, context)
    }
}

/** Opens a web address in the app that handles it (the browser). */
object UriLauncher {
    @JvmStatic
    fun open(uri: android.net.Uri, context: Context) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, uri)
        if (context !is android.app.Activity) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
