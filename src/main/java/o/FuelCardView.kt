package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import java.util.Calendar

/**
 * Screen contract for a fuel card form: loading, results, form reset, navigation and default
 * values.
 */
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
}
