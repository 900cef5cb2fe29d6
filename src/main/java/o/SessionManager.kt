package o

import android.app.Activity
import android.content.Context
import android.util.Log
import java.lang.ref.Reference

/**
 * The signed-in session as the screens reach it, created on first use through [instance]: its tasks (token, user,
 * the screen after sign-in), the current activity, and the end of a stored session when the sign-in cannot go on.
 */
class SessionManager {

    @JvmField
    val tasks = SessionTasks()

    /** The user's account as the feedback library reads it (its token, its segment). */
    @JvmField
    val accountRepository = FeedbackAccount()

    /** The main screen's navigation. */
    @JvmField
    val navigator = NavigationWrapper()

    /** The token of the session the feedback library last used; null before it asked for one. */
    @JvmField
    var activeSession: com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken? = null

    /** The shared current-activity reference (ActivityHolder), or null while none is held. */
    val activityRef: Reference<Activity>?
        get() = ActivityHolder.instance?.activityRef

    /**
     * Forgets the session stored in [prefsName] for [profileKey] (the token, the user and the SDK's user) and logs
     * [reason].
     */
    fun clear(context: Context, prefsName: String, profileKey: String, reason: String) {
        Log.i("SessionManager", "session of $profileKey in $prefsName cleared: $reason")
        SignInSession.clear(context)
    }

    companion object {
        @JvmField
        var instance: SessionManager? = null
    }
}

/** The name of the preferences store the app currently uses (see getAppPreferences). */
object PreferenceNames {
    @JvmStatic
    fun prefsName(context: Context): String =
        if (context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).contains("611e75838396"))
            "bpme_preferences_secondary" else PrefsHelper.PREFS_NAME
}

/** Whose session is stored: one profile per app, the signed-in user. */
object ProfileKeys {
    @JvmStatic
    fun current(): String = SignInSession.TOKEN_KEY
}
