package o

import android.content.Context
import android.util.Log

/** Ends a stored session when the sign-in cannot go on; created on first use through [instance]. */
class SessionManager {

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
