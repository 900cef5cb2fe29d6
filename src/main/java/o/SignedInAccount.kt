package o

import android.content.Context

/** The signed-in account as the screens read it (AppComponents.accountManager). */
class SignedInAccount {

    /** The stored user's id (user_id) as a number; -1 while none is stored or it is not a number. */
    fun getAccountId(): Int {
        val context: Context = ActivityHolder.instance?.activityRef?.get() ?: return -1
        return UserPreferences.getName(context).toIntOrNull() ?: -1
    }
}

/** The user's stored values (app/PreferenceStore.java), as package o names them. */
typealias UserPreferences = app.PreferenceStore

/** The app's preferences (PrefsHelper), as package o names them. */
typealias PreferenceHelper = PrefsHelper
