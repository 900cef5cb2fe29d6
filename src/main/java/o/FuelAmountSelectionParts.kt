package o

import android.app.Activity
import android.view.View
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.payforfuellibrary.ui.paymentsettings.FuelAmountView as FuelAmountRow
import java.lang.ref.Reference

// The payment settings' fuel amount selection screen (o/HttpRequest.kt) names these.

/** A screen with its view contract [V] and presenter [P] (HttpRequest imports it as BaseFragment). */
abstract class ViewPresenterFragment<V : BaseView, P : BasePresenter> : BaseFragment<P>()

/** The fuel amount selection screen's contract. */
interface FuelAmountView : BaseView

typealias FuelAmountType = shared.FuelAmountType

typealias FullTank = shared.FullTank

typealias FixedAmount = shared.SpecificAmount

typealias FuelSelectionConstraint = shared.FuelSelectionConstraint

/** Both rows offered. */
typealias NoConstraint = FuelAmountEnabler

/** A full tank only: the row shows a full tank. */
object FullTankConstraint : FuelAmountBase(title = R.string.title_fuel_amount, hint = R.string.hint_add_fuel_value) {
    private fun readResolve(): Any = FullTankConstraint

    override fun enable(fuelAmountView: FuelAmountRow) {
        fuelAmountView.fuelAmountType = FullTank()
        fuelAmountView.isEnabled = true
    }
}

/** A fixed amount only: a row that shows a full tank shows the amount step's starting amount instead. */
object FixedAmountConstraint : FuelAmountBase(title = R.string.title_fuel_amount, hint = R.string.hint_add_fuel_value) {
    private fun readResolve(): Any = FixedAmountConstraint

    override fun enable(fuelAmountView: FuelAmountRow) {
        if (fuelAmountView.fuelAmountType is FullTank) fuelAmountView.fuelAmountType = FixedAmount()
        fuelAmountView.isEnabled = true
    }
}

/** The text under a full tank choice, with the currency. */
val FuelSelectionConstraint.fullTankMessageRes: Int
    get() = R.string.fuel_amount_full_tank_message

/** The text under a fixed amount while no payment method is at hand. */
val FuelSelectionConstraint.defaultMessageRes: Int
    get() = R.string.fuel_amount_selected_info

/** The slider's moves, in whole dollars. */
interface SeekBarListener {
    fun onValueChanged(value: Int)
}

/** The selection screen's back icon: the choice goes back to the screen that opened it. */
internal class ToolbarCallback(private val fragment: HttpRequest) : View.OnClickListener {
    override fun onClick(v: View?) = HttpRequest.returnResult(fragment)
}

/** The selection screen's confirm button. */
internal fun ConfirmClickListener(fragment: HttpRequest): View.OnClickListener =
    View.OnClickListener { HttpRequest.confirm(fragment) }

/** Whether a selection came back, for the screen to apply once it resumes. */
internal var fuelamount.BaseAmountSelectionFragment<*>.hasSelection: Boolean
    get() = hasSelectedFuelAmount
    set(value) {
        hasSelectedFuelAmount = value
    }

/** The app bar of the activity shown now. */
class ProfileToolbar {
    fun setUp(title: String?, iconResId: Int, backgroundResId: Int, click: View.OnClickListener?, logoResId: Int) {
        (currentActivity() as? ToolbarHost)?.setupToolbar(title, iconResId, backgroundResId, click, logoResId)
    }
}

/** The user's payment methods as the selection screen reads them. */
object PaymentMethodResolver {
    /** The user's default payment method (else the first one), or null while none was read. */
    fun resolveDismissAction(activity: Activity?): DismissAction? {
        val methods = CrashReporter.getInstance().paymentMethods
        return methods.firstOrNull { it.isDefault } ?: methods.firstOrNull()
    }
}

val ProfileHolder.toolbar: ProfileToolbar
    get() = ProfileToolbar()

val ProfileHolder.serializer: PaymentMethodResolver
    get() = PaymentMethodResolver

val ProfileHolder.activityRef: Reference<Activity>?
    get() = ActivityHolder.instance?.activityRef

/** Whether a payment method is at hand to pre-authorise. */
fun CardStatusHelper.isActive(paymentMethod: Any?): Boolean = paymentMethod != null
