package o

import android.content.Context

/*
 * The contracts of another version's offer details screen (o/BaseOfferDetailsFragment.java): who activates an
 * offer, the activity that hosts the screen, and the click log of its back button (o/BackClickListener.java).
 */

/** Activates an offer for the member; [OfferActivationCallback] hears when it starts and when it is done. */
interface OfferManager {
    fun activateOffer(offerId: String?, callback: OfferActivationCallback)
}

interface OfferActivationCallback {
    fun onActivationStarted()
    fun onActivationFinished()
}

/** What the app bar's navigation icon does while the details screen is shown (the app bar's own listener). */
interface ToolbarNavigationListener : ToolbarManager.NavigationListener

/** The activity that hosts the details screen: it lets the screen own its app bar's navigation icon. */
interface OfferDetailsParentActivity {
    fun setToolbarNavigationListener(listener: ToolbarNavigationListener?)
}

/** A button tapped, reported to the analytics under [label]. */
object ClickEventLogger {
    @JvmStatic
    fun logClick(label: String, context: Context) = app.AnalyticsTracker.trackButtonClick(label, context)
}
