package o

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.AppNavigator
import app.HostActivity
import app.LoginWebViewFragment
import app.SignInUrlProvider
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import java.lang.ref.WeakReference

// The registration flow's shared state and the host steps its screens take.

/**
 * What the details step took (and the number step verified), waiting to become an account once the terms are
 * accepted.
 */
data class PendingRegistration(
    val firstName: String,
    val lastName: String,
    val email: String,
    var phoneCountryCode: String = "",
    var phoneNumber: String = ""
)

/**
 * The registration flow's holder (created on first use through [instance]): the pending registration, the activity
 * the flow runs in and the flow's navigator.
 */
class RegistrationModule {
    @JvmField
    var pendingSession: PendingRegistration? = null

    /** The e-mail of the account this flow registered (its sign-in link went there), once it is registered. */
    @JvmField
    var registeredEmail: String? = null

    /** The registered account's user id (the identity service's answer), and whether its promo code step was shown. */
    @JvmField
    var registeredUserId: String? = null

    @JvmField
    var promoCodeOffered = false

    /** Whether the registered account's communication-preference step was shown (after its sign-in). */
    @JvmField
    var commsPreferenceOffered = false

    val navigator = RegistrationFlowNavigator(this)

    /** The activity the flow runs in: the app's current activity. */
    val activityReference: WeakReference<Activity>?
        get() {
            if (ActivityHolder.instance == null) ActivityHolder.instance = ActivityHolder()
            return ActivityHolder.instance!!.activityRef?.get()?.let { WeakReference(it) }
        }

    companion object {
        @JvmField
        var instance: RegistrationModule? = null
    }
}

/** Where the registration flow goes: its exit, its reset and who needs no further steps. */
class RegistrationFlowNavigator(private val module: RegistrationModule) {

    /** Leaving registration: the landing page. */
    fun createExitFragment(): Fragment = AppNavigator.getInstance().screenFactory.createLandingPageFragment()

    /** Starts the flow again: what the details step took is forgotten. */
    fun resetFlow() {
        module.pendingSession = null
        module.registeredEmail = null
        module.promoCodeOffered = false
        module.commsPreferenceOffered = false
    }

    /**
     * After a sign-in: the account this flow registered (its e-mailed link signed it in) goes on to its remaining steps,
     * once: the referral code (o/CollectionUtils.kt), the communication preferences (CommsPreferenceFragment), the
     * loyalty terms; anyone else needs no registration step.
     */
    fun nextAfterSignIn(context: Context?): Fragment? {
        val email = module.registeredEmail ?: return null
        if (module.commsPreferenceOffered || context == null || IdTokenClaims.email(context) != email) return null
        module.commsPreferenceOffered = true
        // The referral code first (its confirm or skip opens the communication preferences).
        return CollectionUtils()
    }

    /** A signed-in user (a stored session with its profile) has an account already: no further registration steps. */
    fun isExistingWalletUser(context: Context?): Boolean {
        context ?: return false
        return LoginChecker.isLoggedIn(context) &&
            context.getAppPreferences().getString(LocalDataSource.USER_INFO_KEY, null) != null
    }
}

/** Whether a session is stored (the way sign-in stores it). */
object LoginChecker {
    @JvmStatic
    fun isLoggedIn(context: Context?): Boolean =
        context?.getAppPreferences()?.getString(SignInSession.TOKEN_KEY, null) != null
}

/** The app's sign-in screen (the hosted login page). */
object LoginFragmentFactory {
    @JvmStatic
    fun create(socialLogin: Boolean, clearSession: Boolean): Fragment =
        LoginWebViewFragment.newInstance(SignInUrlProvider.getSignInUrl())
}

/** The screen after a verified number when no registration waits: the signed-in user's screen. */
object PostVerificationFragmentFactory {
    @JvmStatic
    fun create(): Fragment = AppNavigator.getInstance().screenFactory.createNextScreen()
}

/** Where the progress bar of each registration step stands (details, number, code, then the account). */
class RegistrationProgressCalculator {
    fun getProgress(context: Context): Int = STEP
    fun phoneNumberStepProgress(context: Context): Int = 2 * STEP
    fun verifyCodeStepProgress(context: Context): Int = 3 * STEP

    /** The terms step, the last. */
    fun progressFor(context: Context): Int = 4 * STEP

    private companion object {
        const val STEP = 25
    }
}

/** The device's own number, where the platform gives it. */
object PhoneNumberReader {
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun readPhoneNumber(context: Context): String {
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) return ""
        val telephony = context.getSystemService(TelephonyManager::class.java) ?: return ""
        return try {
            telephony.line1Number.orEmpty()
        } catch (e: SecurityException) {
            ""
        }
    }
}

/** The registration screens' app bar: shown once a step decorated the activity. */
object ActivityDecorator {
    @JvmStatic
    fun decorate(activity: Activity) {
        (activity as? app.FlowHost)?.showToolbar()
    }
}

/** The number step's close icon: leaves registration. */
class ExitRegistrationClickListener(private val fragment: PhoneNumberEntryFragment<*>) : View.OnClickListener {
    override fun onClick(view: View?) = PhoneNumberEntryFragment.exitRegistration(fragment)
}

/** The code step's verify button: checks the code typed. */
class VerifyCodeClickListener(private val fragment: PhoneNumberEntryFragment<*>) : View.OnClickListener {
    override fun onClick(view: View?) = PhoneNumberEntryFragment.confirmCode(fragment)
}

/** Screen tracking under the names the registration screens use. */
fun ScreenTracker.trackScreen(context: Context) = logScreen(context)

/** An action on the current screen, as an analytics event. */
fun ScreenTracker.logAction(action: String, context: Context) {
    AnalyticsTracker.trackEvent(action, context)
}

/** The button's label, as the registration screens set it. */
fun CustomLoadingButton.setButtonText(text: String) {
    buttonText = text
}

// The host activity's steps, as the registration screens name them (ActivityBase is the app's AppCompat activity).

/** The app bar: title, navigation icon with its click, background. */
fun ActivityBase.setToolbar(title: String, iconResId: Int, backgroundResId: Int, onNavigation: View.OnClickListener?, layoutResId: Int) {
    (this as? app.BaseNavigationActivity)?.setupToolbar(title, iconResId, backgroundResId, onNavigation, layoutResId)
}

private val backActions = java.util.WeakHashMap<Activity, OnBackPressedCallback>()

/** Back runs [action] until another action, or none (null), is set. */
fun ActivityBase.setBackAction(action: (() -> Unit)?) {
    backActions.remove(this)?.remove()
    action ?: return
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = action()
    }
    onBackPressedDispatcher.addCallback(this, callback)
    backActions[this] = callback
}

/** Shows [fragment] in the host's screen container. */
fun ActivityBase.navigateTo(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionAnimation) {
    (this as? HostActivity)?.showFragment(fragment, addToBackStack, replace, transition)
}

/** Closes every screen on the back stack. */
fun ActivityBase.popAll() {
    val fragments = (this as FragmentActivity).supportFragmentManager
    if (!fragments.isStateSaved) fragments.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

/** Registration is over: the signed-in user's screen replaces the flow. */
fun ActivityBase.finishRegistration() {
    RegistrationModule.instance?.navigator?.resetFlow()
    (this as? HostActivity)?.let {
        it.resetNavigation()
        it.showFragment(PostVerificationFragmentFactory.create(), false, true, TransitionAnimation.SLIDE_RIGHT)
    }
}

/** A registration screen's view was made: the app bar shows over it. */
fun ActivityBase.onContentViewCreated() {
    (this as? app.FlowHost)?.showToolbar()
}
