package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/** The updated terms screen's presenter (DeepLinkService). */
interface UpdatedTermsConditionsPresenter : BasePresenter {

    /** The screen was opened from the app-security flow rather than after the sign-in. */
    fun setDisplayedFromSecurityFlow(displayedFromSecurityFlow: Boolean)

    fun onViewReady()

    /** Shows what has to be accepted again: the terms, and the privacy policy when it changed too. */
    fun loadTerms()

    /** [allChecked]: every consent box shown is ticked. */
    fun onCheckboxesChanged(allChecked: Boolean)

    /** The user accepts: the new versions are stored at the identity service. */
    fun onAcceptClicked()
}
