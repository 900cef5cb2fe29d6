package shared

import app.SelectFuelAmountPresenterImpl
import com.bp.mobile.bpme.payforfuellibrary.ui.paymentsettings.FuelAmountView
import java.io.Serializable

// The payment settings' fuel amount row (payforfuellibrary/ui/paymentsettings/FuelAmountView.kt) names these: the
// amount a purchase authorises and what may be chosen.

/** The amount a purchase authorises: a full tank, or a specific amount in whole dollars. */
sealed class FuelAmountType : Serializable {
    /** The whole dollars (none for a full tank). */
    abstract val amount: Int?
}

class FullTank : FuelAmountType() {
    override val amount: Int?
        get() = null
}

/** A specific amount; the amount step's starting $40 unless given. */
class SpecificAmount(override var amount: Int? = 40) : FuelAmountType()

/** What may be chosen on the fuel amount row: a constraint applies itself to the row. */
interface FuelSelectionConstraint : Serializable {
    fun applyTo(view: FuelAmountView)
}

/** No constraint: the row stays enabled (o/FuelAmountEnabler.kt). */
typealias DefaultConstraint = o.FuelAmountEnabler

/** The pre-authorisation's limits, as the amount step offers them. */
object Pricing {
    /** The largest amount the amount step offers, with the currency ("$100"). */
    @JvmStatic
    fun maxPreAuthAmount(): String = SelectFuelAmountPresenterImpl.format(SelectFuelAmountPresenterImpl.AMOUNTS.max())
}
