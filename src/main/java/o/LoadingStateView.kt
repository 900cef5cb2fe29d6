/*
 * View contract extending BaseView with callbacks for loading, error, success, retry, empty and
 * content states, plus enabling, navigation and dismissal.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

interface LoadingStateView : BaseView {
    fun showLoading()

    fun hideLoading()

    fun showError(title: String, message: String)

    fun setEnabled(b: Boolean)

    fun showSuccess()

    fun showRetry()

    fun showRetryDialog()

    fun showEmpty()

    fun showContent()

    fun navigateNext()

    fun navigateTo(from: String, to: String)

    fun dismiss()
}
