package app

import android.content.Context

/**
 * The signed-in user's identifiers as stored in the app preferences.
 */
class LoginRepository {

    /** The stored Salesforce user id, or null while no one is signed in. */
    fun getSalesforceUserId(context: Context): String? =
        context.getSharedPreferences(PreferenceStore.PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getString(KEY_SALESFORCE_USER_ID, null)

    companion object {
        const val KEY_SALESFORCE_USER_ID = "salesforce_user_id"
    }
}
