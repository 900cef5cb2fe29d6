package o

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.FlowHost
import app.HostActivity
import java.lang.ref.Reference

// The registration's communication-preference step (o/CommsPreferenceFragment.kt): the names its screen calls,
// joined to the consent presenter (ConsentPresenterImpl, contract EdgeExtensionListener) and to the host activity.

/** The screen asks for the user's general marketing choice: the presenter reads it from the consents. */
fun EdgeExtensionListener.loadGeneralMarketing() = updateGeneralMarketing()

/** The screen is ready: the personal marketing choice is read too. */
fun EdgeExtensionListener.onViewReady() = updatePersonalMarketing()

/** Confirm: marketing e-mails ([marketing]) and personalised offers ([store]) are saved as the user's consents. */
fun EdgeExtensionListener.savePreferences(marketing: Boolean, store: Boolean) = saveConsents(marketing, store)

/** The app bar's close icon: the screen asks whether to leave without choosing. */
fun EdgeExtensionListener.onCloseClicked() {
    ((this as? com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl<*>)?.view as? EdgeJson)?.showAlertDialog()
}

/** Leaving confirmed: the choice stays as it was and the registration ends (the screen's restartHost()). */
fun EdgeExtensionListener.onLeaveConfirmed() {
    ((this as? com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl<*>)?.view as? EdgeJson)?.restartHost()
}

/** The activity the registration runs in (the shared current-activity reference). */
val SessionManager.composerReference: Reference<Activity>?
    get() = activityRef

/** The host's registration state: the step's app bar shows once the step is in place. */
val SessionManager.sessionHandler: RegistrationSessionHandler
    get() = RegistrationSessionHandler

object RegistrationSessionHandler {
    /** [registering]: a registration step is shown, so the host shows its app bar over it. */
    fun update(context: Context, registering: Boolean) {
        if (registering) (context as? FlowHost ?: ActivityHolder.instance?.activityRef?.get() as? FlowHost)?.showToolbar()
    }
}

/** The activity the registration screens run in, under the comms step's name for it. */
typealias BaseActivity = app.BaseActivity

/** The comms step's transitions (the app's transition set). */
typealias AnimationType = app.TransitionType

/** The host lays its current screen out again (HostActivity's). */
fun NavigationHost.addOnConfigurationChangedListener() {
    (this as? HostActivity)?.addOnConfigurationChangedListener()
}

/** The app bar: [title], the navigation icon with its click, the background. */
fun NavigationHost.showAppBar(title: String, iconResId: Int, backgroundResId: Int, onNavigation: View.OnClickListener?, layoutResId: Int) {
    (this as? ActivityBase)?.setToolbar(title, iconResId, backgroundResId, onNavigation, layoutResId)
}

/** Shows [fragment] with [transition]. */
fun NavigationHost.navigateTo(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: AnimationType) {
    (this as? HostActivity)?.showFragment(fragment, addToBackStack, replace, transition)
}

/** The registration is over: the flow is forgotten and the signed-in user's screen shows. */
fun NavigationHost.reset() {
    (this as? ActivityBase)?.finishRegistration()
}

/** The host takes its current intent (and the link it carries) again. */
fun NavigationHost.onNewIntent() {
    (this as? HostActivity)?.onNewIntent()
}

/** The comms step's analytics: the screen name, the screen view, a tapped label. */
fun AnalyticsHelper.trackScreen(screenName: String) = ScreenTracker.setScreenName(screenName)

fun AnalyticsHelper.openScreen(context: Context) = ScreenTracker.logScreen(context)

fun AnalyticsHelper.write(label: String, context: Context) = app.AnalyticsTracker.trackButtonClick(label, context)

fun UriLauncher.openUri(uri: Uri, context: Context) = open(uri, context)

/** The comms step's back-stack watch (o/AppRestarter.java). */
typealias CommsPreferenceBackStackListener = AppRestarter

/** The screen's concrete class (its companion's create(), as the referral code step names it). */
fun CommsPreferenceFragment.Companion.create(): Fragment = CommsPreferenceFragment.newInstance()
