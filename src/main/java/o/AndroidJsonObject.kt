package o

import android.content.Context
import android.webkit.CookieManager

/** The sign-in's session steps that the login page's client calls. */
object AndroidJsonObject {

    /**
     * The connection went while the login page was open: the page's half-done session (its cookies) is dropped, so
     * the next attempt starts on a fresh page.
     */
    @JvmStatic
    fun handleConnectionLost(context: Context?) {
        if (context == null) return
        CookieManager.getInstance().removeSessionCookies(null)
    }
}
