package o

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import io.reactivex.Single

// The session's work that the phone verification screens reach through SessionManager.

/** Where the session's events (sign-out start and success, ...) are reported. */
val SessionManager.Companion.eventTracker: SessionEventTracker
    get() = SessionEventTracker

/**
 * The user verified their phone number (the code screen's success): the verification screens
 * close, the code screen and the number screen that led to it; the screen that opened them shows
 * again.
 */
fun SessionManager.Companion.onPhoneVerified(context: Context) {
    val activity = (context as? FragmentActivity) ?: (ActivityHolder.instance?.activityRef?.get() as? FragmentActivity)
    val fragments = activity?.supportFragmentManager ?: return
    if (fragments.isStateSaved) return
    fragments.popBackStackImmediate(VERIFY_PHONE_FLOW, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    if (fragments.findFragmentById(com.bp.mobile.bpme.aus.R.id.nav_fragment_container) is BasePhoneNumberFragment) {
        fragments.popBackStackImmediate()
    }
}

/** Forgets the stored session: the token, the user and the user's id. */
fun SessionManager.Companion.clearSession() {
    val context = core.AppContextHolder.instance?.provider?.provideContext() ?: return
    SignInSession.clear(context)
}

/** The back-stack name of the code screen of the phone verification flow. */
const val VERIFY_PHONE_FLOW = "verify_phone_flow"


/** Reports the session's events as analytics events. */
object SessionEventTracker {
    fun track(event: TrackingEvent) {
        app.EventLogger.logEvent(event.name, emptyMap())
    }
}

/** The session's tasks that the verification screens run. */
class SessionTasks {

    /** The stored access token of the signed-in user. */
    fun getAccessToken(context: Context): Single<BPmeAccessToken> = authApi().fetchAccessToken(context)

    /**
     * Signs the user in again once their number is verified: the sign-in's current token, renewed
     * when it has expired, is the session's token.
     */
    fun login(context: Context): Single<BPmeAccessToken> = authApi().fetchAccessToken(context)

    /**
     * The signed-in user's profile, which sign-in stores under "user_info" with the token:
     * [callback] hears success while both are stored, failure once the session is gone.
     */
    fun loadUserInfo(context: Context?, force: Boolean, callback: TaskCallback, notify: Boolean?) {
        val appContext = context ?: core.AppContextHolder.instance?.provider?.provideContext()
        val stored = appContext?.getAppPreferences()
        if (stored?.getString(LocalDataSource.USER_INFO_KEY, null) != null && stored.getString(SignInSession.TOKEN_KEY, null) != null) {
            callback.onSuccess()
        } else {
            callback.onFailure()
        }
    }

    /** The screen the app goes on to once the session is set up. */
    fun getNextFragment(): androidx.fragment.app.Fragment? = app.AppNavigator.getInstance().screenFactory.createNextScreen()

    private fun authApi(): AuthApi {
        if (AppSession.instance == null) {
            AppSession.instance = AppSession()
        }
        return AppSession.instance.authApi
    }
}

/** Hears whether a session task could be done. */
interface TaskCallback {
    fun onSuccess()

    fun onFailure()
}
