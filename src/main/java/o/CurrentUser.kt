package o

import android.content.Context

/** The signed-in user. */
object CurrentUser {

    /** The user's id (Salesforce id) from the stored profile, or "" when nobody is signed in. */
    @JvmStatic
    fun getId(context: Context): String = UserInfo.getUserInfo(context)?.salesforceId.orEmpty()
}
