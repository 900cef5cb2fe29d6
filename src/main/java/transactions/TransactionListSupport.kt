package transactions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

/** One purchase of the history's list: the payments backend's receipt (GET v1/receipts). */
typealias TransactionItem = ReceiptDetailsResponse

/** The currency the purchase was paid in (its first payment's). */
val ReceiptDetailsResponse.currencyCode: String?
    get() = paymentResults.firstOrNull()?.currencyCode

/** RecyclerView 1.1's name for the holder's position in its adapter. */
val RecyclerView.ViewHolder.bindingAdapterPosition: Int
    get() = adapterPosition

/** A row's tap: the adapter tells its listener which purchase was tapped. */
class ItemClickListener(
    private val adapter: TransactionListAdapter,
    private val holder: TransactionListAdapter.BaseTransactionViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) = TransactionListAdapter.dispatchClick(adapter, holder)
}

/** The footer's tap: the next page loads. */
class LoadMoreClickListener(
    private val holder: TransactionListAdapter.LoadingViewHolder,
    private val adapter: TransactionListAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) = TransactionListAdapter.showLoading(holder, adapter)
}

/** The header takes no taps. */
object HeaderClickHandler {
    @JvmField
    val listener: View.OnClickListener? = null
}

/** A receipt's time (ISO 8601, UTC) as the list shows it, in the device's time zone; null when it is not a time. */
object DateFormatter {
    @JvmStatic
    fun format(time: String?): String? = try {
        val date = Date.from(java.time.Instant.parse(time))
        SimpleDateFormat("d MMM yyyy, h:mm a", Locale.getDefault()).format(date)
    } catch (e: RuntimeException) {
        null
    }
}

/** An amount with [decimals] decimal places (half up). */
object AmountFormatter {
    @JvmStatic
    fun format(amount: String, decimals: Int): String =
        BigDecimal(amount).setScale(decimals, RoundingMode.HALF_UP).toPlainString()
}

/** An amount after its currency's symbol ($12.50); without a currency the amount alone. */
object CurrencyFormatter {
    @JvmStatic
    fun format(amount: String, currencyCode: String?): String =
        if (currencyCode.isNullOrEmpty()) amount else Currency.getInstance(currencyCode).getSymbol(Locale("en", "AU")) + amount
}
