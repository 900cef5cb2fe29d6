package auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import o.AppSession

/**
 * The sign-in SDK's single sign-on logout receiver (the counterpart of SsoLogoutBroadcast, declared in
 * the manifest behind the SSO permission): another app of the same single sign-on group signed out, so
 * the session stored here is signed out too. The app's own logout broadcast (its package in the
 * extra) is not acted on.
 */
class SsoLogoutReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SSO_LOGOUT || intent.getStringExtra(BROADCAST_PACKAGE_KEY) == context.packageName) {
            return
        }
        if (AppSession.instance == null) {
            AppSession.instance = AppSession()
        }
        AppSession.instance.authApi.signOut(context)
    }

    companion object {
        const val SSO_LOGOUT = "org.forgerock.android.auth.broadcast.SSO_LOGOUT"

        /** The extra in which the sending app names its package. */
        const val BROADCAST_PACKAGE_KEY = "BROADCAST_PACKAGE_KEY"
    }
}
