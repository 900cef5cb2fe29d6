package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.ButtonSchemes
import app.LandingRepositoryImpl
import com.bp.mobile.bpme.cmslibrary.ui.tutorial.TutorialLayout
import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import org.forgerock.android.auth.AccessToken
import org.forgerock.android.auth.FRListener
import org.forgerock.android.auth.FRUser

// The second landing variant (o/AssuranceListenerHubPlacesResponses.kt) and its sign-in result (o/LoginCallback.kt),
// written from their calls. The build's landing (app/ContextStartupTaskFactory.kt) does the same steps under other
// names; these join those where they exist.

/**
 * The landing screen that signed-out users see, as package o names it: the app's one landing (app/LandingFragment.kt,
 * on the landing the splash and AppNavigator reach); the second variant's newInstance() returns it too.
 */
typealias LandingFragment = app.LandingFragment

/** The activity the variant's landing is shown in, as the variant calls it. */
interface LandingListener {
    fun onLandingShown()
    fun onLocationGranted()
    fun onResumed()
    fun navigateTo(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionType)
}

/** The variant's presenter contract: it only takes its view. */
interface AssurancePluginManager : BasePresenter

/** The variant's presenter, over the landing's repository (sign-in URLs) and schedulers. */
class AssurancePluginScreenshot(
    private val context: Context,
    private val repository: LandingRepositoryImpl,
    private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<BaseView>(), AssurancePluginManager

/** The landing's button actions (the build's [ButtonSchemes]) under the variant's names. */
object ActionMenu {
    typealias Action = ButtonSchemes.ButtonScheme

    fun setItems(items: Array<Action>) = ButtonSchemes.setSchemes(*items)

    fun trackAction(type: ActionType) = ButtonSchemes.trackSchemeTriggered(type)

    /** The actions that lead to sign-in do nothing while the home page is selected. */
    fun isDisabled(): Boolean = ButtonSchemes.isHomePageSelected()
}

typealias ActionType = ButtonSchemes.ButtonSchemeType

/** The landing's pending video, as the variant reads it. */
object VideoConfig {
    fun getVideoUrl(): String = PendingText.take()
}

/** The station finder and the video player, as the variant reaches them (the build's app.ActionButtonsFactory). */
class FeatureProvider {
    @JvmField
    val stationFinder = StationFinder()

    @JvmField
    val messageRepository = VideoIntents()

    class StationFinder {
        private val menu = app.ActionButtonsFactory.StationFinderMenu()

        fun isEnabled(): Boolean = menu.isRegistered()

        fun open(addToBackStack: Boolean, transition: TransitionType) = menu.show(addToBackStack, transition)
    }

    class VideoIntents {
        fun createVideoIntent(context: Context, url: String): Intent =
            app.ActionButtonsFactory.IntentFactory().createIntent(context, url)
    }

    companion object {
        @JvmField
        var instance: FeatureProvider? = null
    }
}

/** The landing's location updates once the permission is granted (the build's app.LocationTracker). */
fun SensitiveDataKey.startLocationUpdates(activity: Activity?) {
    if (app.LocationTracker.instance == null) {
        app.LocationTracker.instance = app.LocationTracker()
    }
    app.LocationTracker.instance!!.start(activity)
}

/** Tracks [screenName] as the screen now shown. */
fun ScreenTracker.trackScreen(screenName: String, context: Context) = app.ScreenTracker.track(screenName, context)

fun TutorialLayout.setWithAnimation(animate: Boolean) {
    withAnimation = animate
}

fun TutorialLayout.setFragmentManager(manager: androidx.fragment.app.FragmentManager) {
    fragmentManager = manager
}

/**
 * The SDK's sign-in as the stand-in holds it: the signed-in user of this process, else the refusal the callback
 * shows (the stand-in runs no native sign-in journey; the app signs in on the hosted page).
 */
fun AndroidJsonObject.startLogin(fragment: Fragment, listener: FRListener<FRUser>, context: Context) {
    val user = FRUser.getCurrentUser()
    if (user != null) listener.onSuccess(user) else listener.onException(IllegalStateException("No signed-in user"))
}

/** The sign-in SDK's session ends (the stored one stays until [clearLocalData]). */
fun AndroidJsonObject.resetSession(context: Context) {
    FRUser.getCurrentUser()?.logout()
}

/** The stored session (token, user, user id) is forgotten. */
fun AndroidJsonObject.clearLocalData(context: Context) = SignInSession.clear(context)

/** The signed-in user's [token] is stored as the app's session, where the splash reads it. */
fun AndroidJsonObject.scheduleRegistrationJob(token: AccessToken) {
    SignInSession.store(ServiceLocator.getInstance().getContext(), token)
}

/** The screen after the variant's sign-in: the signed-in user's screen. */
object ConfigurationDownloader {
    fun newInstance(source: String): Fragment = app.ProfileManager().currentFragment()
}

/** A refused sign-in: the session is cleared and the variant shows its error. */
class ErrorDisplayAction(private val fragment: AssuranceListenerHubPlacesResponses, private val error: Exception) : Runnable {
    override fun run() {
        fragment.context?.let {
            AndroidJsonObject.resetSession(it)
            AndroidJsonObject.clearLocalData(it)
        }
        fragment.showErrorDialog()
    }
}
