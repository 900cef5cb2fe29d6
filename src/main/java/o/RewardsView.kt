package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * onRequestFinished is called after progress is hidden, once a request completes.
 */
interface RewardsView : BaseView {
    fun onRequestFinished()
    // The profile's rewards section as its presenter (o/RewardsPresenter.java) drives it.
    fun setSectionVisible(visible: Boolean)
    fun showSectionItems(items: List<Any>)
    fun showUserInfoLoading()
    fun hideUserInfoLoading()
    fun setOtpPromptVisible(visible: Boolean)
    fun showDowntimeMessage(message: String?)
    fun showSectionHeader(header: Any?)
    fun showItemText(text: String)
}
