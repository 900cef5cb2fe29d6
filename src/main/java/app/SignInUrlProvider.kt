package app

import com.bp.mobile.bpme.aus.R
import core.AppContextHolder

/**
 * The sign-in page's address, from the app's configuration (string resource sign_in_url).
 */
object SignInUrlProvider {

    @JvmStatic
    fun getSignInUrl(): String {
        val context = AppContextHolder.instance?.contextProvider?.getContext() ?: return ""
        return context.getString(R.string.sign_in_url)
    }
}
