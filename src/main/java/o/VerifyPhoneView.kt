/*
 * Contract for the verify-phone screen, covering button states, loading, the number shown,
 * invalid-code errors, completion and finishing the flow.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

interface VerifyPhoneView : BaseView {
    fun setButtonsLoading(isLoading: Boolean)

    fun disableButtons()

    fun enableVerifyButton()

    fun setPhoneNumber(phoneNumber: String)

    fun updateLoadingState(isLoading: Boolean, isResend: Boolean)

    fun onVerifyCompleted(success: Boolean)

    fun showInvalidCode()

    fun finishFlow()
}
