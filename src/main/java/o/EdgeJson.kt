package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * The marketing-consent step's view (J15): what `ConsentPresenterImpl` tells it. Written from its callers.
 */
interface EdgeJson : BaseView {
    fun setGeneralMarketingConsent(granted: Boolean)
    fun setPersonalMarketingConsent(granted: Boolean)
    fun showSaving(saving: Boolean)
    fun showError()
    fun showBusy()
    fun showLoggedOut()
}
