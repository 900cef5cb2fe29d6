package o

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.enums.GeneratorLabel
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse
import com.launchdarkly.sdk.LDValue
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * A purchase's receipt: o/ReceiptDetailsFragment.kt (DefaultReceiptDetailsFragment) with
 * [ReceiptDetailsPresenterImpl]: the site, the fuel (grade, price, litres), the items, the totals and the share button.
 */
interface ReceiptDetailsView : BaseView, RatingListener {
    fun setShareVisible(visible: Boolean)
    fun showHeader(address: String, date: String, time: String, pumpNumber: String?)
    fun showFuel(fuelType: String, pricePerLitre: String, litresFuelled: String)
    fun showVehicle(code: String?, registration: String?, mileage: String?, additionalInfo: String?)
    fun hideFuel()
    fun addOrderItem(name: String, description: String?, amount: String, quantity: String)
    fun addPromotion(value: String, showAsDeduction: Boolean)
    fun showTotals(subtotal: String, total: String, paymentMethod: String, paymentIconRes: Int, paymentMethodValue: String, paymentId: String)
    fun showRewards(data: LoyaltyData)
    fun showPoints(earned: String?, bonus: String?, base: String?, balance: String?, currencyEquivalent: String?, currencySymbol: String?)
    fun showRedeemedPoints(points: String?, moneyEquivalent: String?)
}

/** What a screen of a transaction's views tells the views that it hosts. */
interface RatingListener : GeneratorInfo {
    override fun getGenerationLabel(): GeneratorLabel
    override fun subscribeToOnPause(): PublishSubject<FragmentManager>
    fun onErrorThrown(errorMessage: String)
}

interface ReceiptDetailsPresenter : BasePresenter {
    /** The receipt: the history's row ([ReceiptDetailsResponse]) or a purchase's reference id. */
    fun loadReceipt(reference: Any)
    fun onViewLoaded()
}

/** The rewards message of a receipt. */
data class LoyaltyData(val messageRes: Int)

/** The receipt's screen, as ReceiptDetailsFragment.newInstance() creates it. */
class DefaultReceiptDetailsFragment : ReceiptDetailsFragment<ReceiptDetailsPresenter>() {
    override fun getPresenter(): ReceiptDetailsPresenter = ReceiptDetailsPresenterImpl()
}

class ReceiptDetailsPresenterImpl : BasePresenterImpl<ReceiptDetailsView>(), ReceiptDetailsPresenter {

    override fun loadReceipt(reference: Any) {
        if (reference is ReceiptDetailsResponse) {
            show(reference)
            return
        }
        // A purchase's reference id: its receipt among the account's latest.
        val id = reference.toString()
        subscription.add(PaymentApiCalls.getReceipts(20, 0)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val receipt = (result as? com.bp.mobile.bpme.mbasslibrary.model.Payload.ReceiptsDetails)?.response
                    ?.firstOrNull { it.paydiantReferenceId == id }
                if (receipt != null) show(receipt) else view?.onErrorThrown(id)
            }, { view?.onErrorThrown(id) }))
    }

    private fun show(receipt: ReceiptDetailsResponse) {
        val view = view ?: return
        val currency = receipt.paymentResults.firstOrNull()?.currencyCode
        val location = receipt.acceptancePartner.acceptanceLocation
        val time = try { Date.from(java.time.Instant.parse(receipt.transactionTime)) } catch (e: RuntimeException) { null }
        view.showHeader(listOfNotNull(location.name, location.address1, location.city).joinToString(", "),
            time?.let { SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(it) } ?: "",
            time?.let { SimpleDateFormat("h:mm a", Locale.getDefault()).format(it) } ?: "",
            if (receipt.receiptType == "FUEL") receipt.terminalId else null)
        val fuel = receipt.fuelReceiptProperties
        if (fuel != null) {
            val data = fuel.additionalData.associate { it.key to it.value }
            view.showFuel(data["FUEL_GRADE_DESCRIPTION"] ?: "", money(data["FUEL_UNIT_PRICE"]?.toDoubleOrNull() ?: 0.0, currency, 3),
                BigDecimal.valueOf(fuel.fuelUnitsPumped).setScale(2, RoundingMode.HALF_UP).toPlainString())
        } else {
            view.hideFuel()
        }
        receipt.items?.forEach { view.addOrderItem(it.categoryDisplayName, it.description, money(it.amount, currency, 2), it.itemCount) }
        val instrument = receipt.paymentResults.firstOrNull()?.paymentInstrument
        view.showTotals(money(receipt.subTotal, currency, 2), money(receipt.totalAmount, currency, 2),
            instrument?.maskedCardNumber ?: "", R.drawable.ic_back, instrument?.maskedCardNumber ?: "", receipt.paydiantReferenceId)
    }

    private fun money(amount: Double, currency: String?, decimals: Int) = transactions.CurrencyFormatter.format(
        BigDecimal.valueOf(amount).setScale(decimals, RoundingMode.HALF_UP).toPlainString(), currency)

    /** Sharing the receipt is offered while enable-export-and-share-transaction-details is on (off by default). */
    override fun onViewLoaded() {
        val share = try {
            app.FeatureFlagClient.getInstance().evaluate("enable-export-and-share-transaction-details", LDValue.of(false), true).value.booleanValue()
        } catch (e: RuntimeException) {
            false
        }
        view?.setShareVisible(share)
    }
}

/** The objects the screens hand each other by a key (their arguments hold only the key). Created lazily by its callers. */
class ArgumentStore {
    val references = HashMap<UUID, Any>()

    /** The object kept under [key] (a UUID's string), taken out of the store; null for no key. */
    fun takeReference(key: String?): Any? = key?.let { references.remove(UUID.fromString(it)) }

    companion object {
        @JvmField
        var instance: ArgumentStore? = null
    }
}

/** The receipt's share button: the receipt's picture goes to the app the user picks. */
class OnShareClickListener(private val fragment: ReceiptDetailsFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) = ReceiptDetailsFragment.shareReceiptImage(fragment)
}

/** The receipt's rewards action. */
class OnLoyaltyClickListener(private val fragment: ReceiptDetailsFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) = ReceiptDetailsFragment.onLoyaltyActionClick(fragment)
}

/** A short message at the bottom of the screen. */
object MessageNotifier {
    @JvmStatic
    fun show(message: String, context: Context) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** The views a screen of a transaction shows for it (the rating view). */
class RatingProvider {
    fun ratingBinder() = RatingBinder()

    /**
     * A transaction's rating view: the feedback library's rating section (o/FeedbackSectionGenerator.java) for the
     * purchase's reference id (a history row gives its own); none for a screen it does not serve.
     */
    class RatingBinder {
        fun bind(fragment: Fragment, reference: Any?, listener: RatingListener): RatingBinding? {
            val holder = (reference as? com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse)?.paydiantReferenceId ?: reference
            return FeedbackSectionGenerator().createSection(listener, holder, fragment)?.let { RatingBinding(it.view) }
        }
    }

    class RatingBinding(val view: View?)
}

/** The receipt's close action: back to the screen under the purchase's screens (the main screen's first). */
class ReceiptActions {
    fun closeReceipt(context: Context?) {
        val activity = context as? FragmentActivity ?: return
        val manager = activity.supportFragmentManager
        if (manager.backStackEntryCount > 0) manager.popBackStack(manager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

/** The receipt's title as ToolbarController sets it. */
fun ToolbarController.configure(title: String, iconResId: Int, backgroundResId: Int) = setToolbar(title, iconResId, backgroundResId)

/** The app bar's navigation (back) action; null restores the activity's own. */
fun ToolbarController.setNavigationClickListener(listener: View.OnClickListener?) {
    currentActivity()?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener(listener)
}

/** The history's presenter as the screen reads it. */
fun <T : BasePresenter> com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment<T>.getBasePresenter(): T = basePresenter
