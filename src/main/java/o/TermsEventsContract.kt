/*
 * View contract covering content display, accept-button and checkbox state, success, the error
 * dialog and the loading indicator.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

interface TermsEventsContract : BaseView {

    fun showContent()
    fun setAcceptEnabled(enabled: Boolean)
    fun setChecked(checked: Boolean)
    fun showSuccess()
    fun showErrorDialog()

    fun showLoading()
    fun hideLoading()
}
