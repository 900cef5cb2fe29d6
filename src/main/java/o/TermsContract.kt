/*
 * Presenter contract: navigate with an acceptance flag and message, toggle busy state, show
 * messages.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

interface TermsContract : BasePresenter {
    fun navigate(hasAccepted: Boolean, message: String)
    fun setBusy(busy: Boolean)
    fun showMessage(message: String)
}
