package app

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** The "check your inbox" screen as its presenter drives it. */
interface EmailConfirmationView : BaseView {

    /** The link of the e-mail was followed: the flow goes on with [email] and what the link carried ([password]). */
    fun onEmailVerified(isResendEnable: Boolean, email: String, password: String)

    /** The link was not followed yet: the screen stays, ready for the user. */
    fun onEmailNotVerified()

    /** The e-mail went out again; [message] is the service's word on it. */
    fun onEmailResent(message: String)

    /** The e-mail could not be sent; [message] says why. */
    fun onResendFailed(message: String)

    /** The share-points gate waits for the verification (its button is blocked meanwhile). */
    fun setGatingInProgress(inProgress: Boolean)
}
