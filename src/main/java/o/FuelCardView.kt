/*
 * Declares the calls a presenter makes on the add-fuel-card screen. They cover loading and result
 * states, prefilled defaults (date, card number, street, e-mail, fuel prices), errors for each
 * field, submit enabling, error dialogs and leaving the screen. None of these members has a body,
 * so every screen that implements this interface must supply each one.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import java.util.Calendar

interface FuelCardView : BaseView {
    fun hideLoading()


    fun showSuccess()

    fun showFailure()

    fun clearForm()

    fun navigateBack()

    fun refresh()

    fun showLoading()

    fun showDate(defaultDate: Calendar?)

    fun showCardNumber(defaultCardNumber: String?)

    fun showFuelPrices(shouldShowFuelPrices: Boolean)

    fun showDefaults(defaultStreet: String, defaultEmail: String)

    // The first add version's presenter (o/FuelCardPresenterImpl.java) and its steps call these.
    fun showCardNumberError()

    fun showTpinError()

    fun showExpiryError()

    fun setExpiryDate(expiry: Calendar?)

    fun setFormattedCardNumber(cardNumber: String?)

    fun enableSubmit()

    fun disableSubmit()

    fun setCardValid(isValid: Boolean)

    fun showErrorDialog(title: String, message: String)

    fun showCardAdded()

    fun dismiss()
}
