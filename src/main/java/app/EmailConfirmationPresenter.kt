package app

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/** The "check your inbox" screen's presenter. */
interface EmailConfirmationPresenter : BasePresenter {

    /** Asks whether the e-mail's link was followed (the passwordless and gated flows ask on every resume). */
    fun checkVerificationStatus()

    /** Sends the e-mail to [emailAddress] again; [isGated] for the passwordless and share-points flows. */
    fun resendEmail(emailAddress: String, isGated: Boolean)
}
