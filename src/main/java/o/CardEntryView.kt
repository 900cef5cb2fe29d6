/*
 * Declares the callbacks AddFuelCardReceiptFragment implements for card number and email errors
 * and for the submit button.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

interface CardEntryView : BaseView {

    fun showCardNumberError()

    fun setSubmitEnabled(enable: Boolean)

    fun showEmailError()

    fun showCardNumberInvalid()

    fun showEmailInvalid()
}
