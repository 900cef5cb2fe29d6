/*
 * Singleton fuel-amount setup, built from the fuel amount title and hint strings, whose enable
 * step switches the given FuelAmountView on.
 */
package o

import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.payforfuellibrary.ui.paymentsettings.FuelAmountView

object FuelAmountEnabler : FuelAmountBase(title = R.string.title_fuel_amount, hint = R.string.hint_add_fuel_value) {
    override fun enable(fuelAmountView: FuelAmountView) {
        fuelAmountView.isEnabled = true
    }

}
