package app

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * The landing screen as its presenter drives it.
 */
interface LandingView : BaseView {

    fun showFacebookButton(isVisible: Boolean)

    fun showGoogleButton(isVisible: Boolean)

    fun showContinueButton(isVisible: Boolean)

    /** Clears the session cookies, then opens [url]. */
    fun clearCookies(url: String)
}

/**
 * Presenter of the landing screen: social login buttons and the social login start.
 */
interface LandingPresenter : BasePresenter {

    /** Listens to the social logins flag and shows or hides the social login buttons. */
    fun getSocialLoginsListener(): FlagListener

    /** Whether the sign in that follows is a social one. */
    fun setSocialLogin(isSocialLogin: Boolean)

    fun loginWith(socialLogin: SocialLogin)
}

/** The social accounts a user can sign in with. */
enum class SocialLogin {
    Google,
    Facebook
}
