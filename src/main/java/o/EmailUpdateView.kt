/*
 * Callbacks the presenter uses to drive the email screen: button state, loading, result dialogs
 * and the exit after success.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

interface EmailUpdateView : BaseView {
    fun setConfirmButtonEnabled(isEnabled: Boolean)
    fun showResultDialog(isFailed: Boolean)
    fun navigateAfterUpdate()
    fun notifyResultAndClose()
    fun resetSkipSaveState(skipSaveState: Boolean)
    fun setLoading(isLoading: Boolean)
}
