package fuelamount

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.payforfuellibrary.ui.paymentsettings.FuelAmountView
import o.HttpRequest

// The default-amount screen's base (BaseAmountSelectionFragment.kt) names these: the app's base screen, the payment
// settings' fuel amount row and its types (shared/FuelAmountTypes.kt), the amount selection screen (o/HttpRequest.kt)
// and the main screen's navigation.

typealias BasePresenter = com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

typealias BaseFragment<P> = com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment<P>

typealias FuelAmountType = shared.FuelAmountType

/** The amount a screen starts with: a full tank. */
typealias FuelAmountTypeDefault = shared.FullTank

typealias FuelAmountTypeCustom = shared.SpecificAmount

typealias FuelSelectionConstraint = shared.FuelSelectionConstraint

typealias FuelConstraintDefault = o.FuelAmountEnabler

/** A full tank only. */
typealias FuelConstraintAll = o.FullTankConstraint

/** A fixed amount only. */
typealias FuelConstraintLimited = o.FixedAmountConstraint

/** The screen where the amount is chosen; its result comes back to its target screen. */
internal typealias PaymentAmountSelectionScreen = HttpRequest

/** The main screen's navigation, created on first use ([o.SessionManager.instance]). */
typealias NavigationController = o.SessionManager

typealias AnimationDirection = app.TransitionType

/** A screen that offers a default fuel amount on the payment settings' fuel amount row. */
interface AmountSelectionView : BaseView {
    /** The screen's fuel amount row, or null while it has no view. */
    fun fuelAmountView(): FuelAmountView?

    fun logEvent(name: String)

    /** Forgets the choice the screen shows before a new selection is applied. */
    fun resetSelection()

    /** Shows the chosen specific amount. */
    fun showFuelAmountScreen()

    fun logInfoEvent()
}

/** The whole dollars of a specific amount. */
val FuelAmountTypeCustom.fuelAmount: Int?
    get() = amount

/** The selection screen for [amount] (none: a full tank) under [constraint]. */
internal fun HttpRequest.Companion.newInstance(amount: Int?, constraint: FuelSelectionConstraint): HttpRequest =
    newInstance(if (amount == null) FuelAmountTypeDefault() else FuelAmountTypeCustom(amount), constraint)

// The row's properties as the screens set them.

/** A click on the row opens the selection with the row's type and constraint (the default one when it has none). */
fun FuelAmountView.setDisplayFuelSelectionScreen(display: (FuelAmountType, FuelSelectionConstraint) -> Unit) {
    displayFuelSelectionScreen = { type, constraint -> display(type, constraint ?: FuelConstraintDefault) }
}

fun FuelAmountView.setFuelAmountType(type: FuelAmountType) {
    fuelAmountType = type
}

fun FuelAmountView.setFuelSelectionConstraint(constraint: FuelSelectionConstraint) {
    fuelSelectionConstraint = constraint
}
