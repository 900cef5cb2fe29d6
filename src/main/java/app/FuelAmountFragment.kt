package app

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import java.util.Locale

/** The fuel amount screen as its presenter drives it. */
interface SelectFuelAmountView : BaseView {
    /** The station, pump and amount ([fullTank]: no fixed amount, the pre-authorisation notice shows). */
    fun showAmount(station: String?, pumpNumber: String?, amountText: String, fullTank: Boolean)
    fun showAmountChoice(amounts: List<String>)
    fun showNextStep(next: Fragment)
    /** The payment methods to pick the one to pay with (the list's pay-for-fuel mode). */
    fun showPaymentMethods()
}

interface SelectFuelAmountPresenter : BasePresenter {
    /** Whether a full tank is the only amount the payment allows (no fixed amounts). */
    fun canFillTank(): Boolean
    fun start()
    fun onAmountClicked()
    fun selectAmount(index: Int)
    fun setFullTank(fullTank: Boolean)
    fun reviewOrder()
    fun choosePaymentMethod()
}

/**
 * A fixed amount (one of [AMOUNTS], $40 to start) or a full tank; reviewing the order keeps it for the visit
 * (PayForFuelSession: "Full tank" or whole dollars) and goes on to the payment (PaymentStepNavigator).
 */
class SelectFuelAmountPresenterImpl : BasePresenterImpl<SelectFuelAmountView>(), SelectFuelAmountPresenter {

    private var amount: Double = PayForFuelSession.getFuelAmount().toDoubleOrNull() ?: AMOUNTS[1]
    private var fullTank = PayForFuelSession.getFuelAmount() == FULL_TANK

    override fun canFillTank(): Boolean = AMOUNTS.isEmpty()

    override fun start() = show()

    private fun show() = view?.showAmount(PayForFuelCache.stationTitle, PayForFuelSession.getPumpNumber(),
        if (fullTank) "" else format(amount), fullTank) ?: Unit

    override fun onAmountClicked() {
        if (!fullTank) view?.showAmountChoice(AMOUNTS.map(::format))
    }

    override fun selectAmount(index: Int) {
        amount = AMOUNTS[index]
        show()
    }

    override fun setFullTank(fullTank: Boolean) {
        this.fullTank = fullTank
        show()
    }

    override fun reviewOrder() {
        PayForFuelSession.setFuelAmount(if (fullTank) FULL_TANK else String.format(Locale.ROOT, "%.0f", amount))
        view?.showNextStep(PaymentStepNavigator.paymentDetails())
    }

    override fun choosePaymentMethod() = view?.showPaymentMethods() ?: Unit

    companion object {
        /** The session's amount for a full tank (else whole dollars), as the payment step reads it. */
        const val FULL_TANK = "Full tank"

        /** The fixed amounts offered (dollars). */
        @JvmField val AMOUNTS = listOf(20.0, 40.0, 60.0, 80.0, 100.0)

        fun format(value: Double): String = PayForFuelSession.getCurrencyText() + String.format(Locale.ROOT, "%.0f", value)
    }
}

/** The payment step that follows the amount. */
object PaymentStepNavigator {
    /** PaymentDetailsFragment's own factory (PaymentDetailsFragment.newInstance(): its Impl). */
    @JvmStatic
    fun paymentDetails(): Fragment = PaymentDetailsFragment.newInstance()
}

/** The fuel amount screen. */
class FuelAmountFragment : SelectFuelAmountFragment<SelectFuelAmountPresenter>(), SelectFuelAmountView {

    override fun getPresenter(): SelectFuelAmountPresenter = SelectFuelAmountPresenterImpl()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basePresenter.initView(this)
        basePresenter.start()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.amount_value_text_view, R.id.amount_text_view, R.id.wallet_image_view -> basePresenter.onAmountClicked()
            R.id.review_order_button -> basePresenter.reviewOrder()
            R.id.pay_with_header_text_view, R.id.pay_with_container,
            R.id.payment_method_chevron, R.id.credit_card_image_view -> basePresenter.choosePaymentMethod()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.id == R.id.fill_my_tank_switch) basePresenter.setFullTank(isChecked)
        super.onCheckedChanged(buttonView, isChecked)
    }

    override fun showAmount(station: String?, pumpNumber: String?, amountText: String, fullTank: Boolean) {
        val root = view ?: return
        root.findViewById<TextView>(R.id.fuel_amount_station_text_view).text =
            getString(R.string.fuel_amount_station_pump, station ?: "", pumpNumber ?: "")
        root.findViewById<TextView>(R.id.amount_value_text_view).text = amountText
        root.findViewById<TextView>(R.id.amount_text_view).visibility = if (fullTank) View.GONE else View.VISIBLE
        root.findViewById<TextView>(R.id.amount_value_text_view).visibility = if (fullTank) View.GONE else View.VISIBLE
        root.findViewById<TextView>(R.id.pre_authorisation_text_view).visibility = if (fullTank) View.VISIBLE else View.GONE
        root.findViewById<SwitchCompat>(R.id.fill_my_tank_switch).isChecked = fullTank
    }

    override fun showAmountChoice(amounts: List<String>) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fuel_amount_choose_title)
            .setItems(amounts.toTypedArray()) { _, which -> basePresenter.selectAmount(which) }
            .show()
    }

    /** The list opened as the pay flow's (radio buttons, Confirm): the card confirmed is the one the payment step takes. */
    override fun showPaymentMethods() = o.homeFeatureRegistry().walletNavigator.openPaymentMethods(false, true, false)

    override fun showNextStep(next: Fragment) {
        (activity as? HostActivity)?.showFragment(next, true, false, TransitionType.SLIDE_RIGHT)
    }
}
