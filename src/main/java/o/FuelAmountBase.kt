package o

import com.bp.mobile.bpme.payforfuellibrary.ui.paymentsettings.FuelAmountView
import shared.FuelSelectionConstraint

/**
 * A fuel amount row's constraint with its title and hint (string resources): applying it to the row is [enable]
 * (o/FuelAmountEnabler.kt, the default constraint, keeps the row enabled).
 */
abstract class FuelAmountBase(val title: Int, val hint: Int) : FuelSelectionConstraint {
    abstract fun enable(fuelAmountView: FuelAmountView)

    override fun applyTo(view: FuelAmountView) = enable(view)
}
