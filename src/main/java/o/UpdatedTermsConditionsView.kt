package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** The updated terms screen (DeepLinkService) as its presenter drives it. */
interface UpdatedTermsConditionsView : BaseView {

    /** The acceptance could not be stored. */
    fun showError()

    fun setAcceptEnabled(enable: Boolean)

    fun loadImage()

    /** The terms were accepted: the sign-in goes on. */
    fun proceed()

    /** The privacy policy changed too: its box is shown, unticked. */
    fun showPrivacyPolicyConsent()

    /** The host brings what it shows up to date with the accepted terms. */
    fun onTermsUpdated()

    fun onScreenUpdated()

    fun hideLoading()

    /** The next step of a passwordless registration (the mobile number). */
    fun openNextScreen()
}
