package o

import transactions.TransactionItem
import android.content.Context
import androidx.fragment.app.Fragment
import app.PastPurchasesPresenter
import app.PastPurchasesView
import com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse
import transactions.TransactionListAdapter

/**
 * The transaction history: o/PastTransactionsFragment.kt over app/PastPurchasesPresenterImpl.kt. The screen and
 * its presenter name some calls differently; each pair below is one call.
 */
interface PastTransactionsView : PastPurchasesView {
    fun onLoadComplete()

    fun insertItems(start: Int, count: Int)

    fun notifyDataChanged()

    fun onItemRemoved()

    fun onLoadingDone()

    fun openDetail(transactionId: String, item: TransactionItem, showDetail: Boolean)

    fun showEmpty()

    fun showError()

    fun showErrorDialog()

    fun showNoData()

    override fun showDetailsUnavailable() = showNoData()

    override fun showPurchaseDetails(receiptId: String, receipt: ReceiptDetailsResponse?, detailsEnabled: Boolean) =
        openDetail(receiptId, receipt!!, detailsEnabled)

    override fun onPurchasesLoaded(start: Int, count: Int) = insertItems(start, count)

    override fun showEmptyState() = showEmpty()

    override fun showExistingPurchases() = notifyDataChanged()

    override fun showErrorState() = showError()

    override fun showLoadMoreError() = showErrorDialog()

    override fun hideLoading() = onLoadComplete()

    override fun removeLoadingItem() = onItemRemoved()

    override fun disableLoadMore() = onLoadingDone()
}

typealias PastTransactionsPresenter = PastPurchasesPresenter

/** The history's presenter, as the screen creates it. */
typealias PastTransactionsPresenterImpl = app.PastPurchasesPresenterImpl

/** The rows the history loaded (the past purchases' repository; a null is the loading row). */
typealias TransactionCache = app.PastPurchasesRepository

val app.PastPurchasesRepository.transactions: MutableList<ReceiptDetailsResponse?>
    @Suppress("UNCHECKED_CAST") get() = pages as MutableList<ReceiptDetailsResponse?>

typealias NavigationAnimation = app.TransitionType

/** The history's concrete screen (PastTransactionsFragment.newInstance()). */
class PastTransactionsScreen : PastTransactionsFragment()

/**
 * The history's list: transactions/TransactionListAdapter.kt's rows over the shared [transactions] (a null at the end is
 * the loading row). The screen tells the adapter of each change to that list; the adapter then shows it again.
 */
class PastTransactionsAdapter(context: Context, private val transactions: MutableList<TransactionItem?>) :
    TransactionListAdapter(context, false) {

    private var showing = false

    var onItemSelected: ((String?, Int) -> Unit)?
        get() = onItemClick
        set(value) { onItemClick = value }

    init {
        registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onChanged() = show()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = show()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = show()
        })
        show()
    }

    private fun show() {
        if (showing) return
        showing = true
        setItems(true, ArrayList(transactions))
        showing = false
    }

    override fun bindTransaction(baseHolder: TransactionViewHolder, item: transactions.TransactionItem) {
        setPoints(baseHolder, null, null)
    }
}

/** A purchase's receipt (o/ReceiptDetailsFragment.kt): items, litres, share. */
object TransactionDetailFragment {
    @JvmStatic
    fun newInstance(transactionId: String?, item: Any, closeMenuButton: Boolean?, isFromPastPurchaseList: Boolean): Fragment =
        ReceiptDetailsFragment.newInstance(transactionId, item, closeMenuButton, isFromPastPurchaseList)
}

/**
 * A purchase's transaction details (transactions/TransactionDetailsFragment.kt): the views that ViewGeneratorManager's
 * generators make for it; the summary's renderer (o/TransactionSummaryRenderer.java) is registered once.
 */
object TransactionReceiptFragment {
    private val summary = ViewGenerator(TransactionSummaryRenderer())

    @JvmStatic
    fun newInstance(transactionId: String?, item: Any, closeMenuButton: Boolean?, isFromPastPurchaseList: Boolean): Fragment? {
        val generators = ViewGeneratorManager.instance ?: ViewGeneratorManager().also { ViewGeneratorManager.instance = it }
        generators.read(summary)
        return transactions.TransactionDetailsFragment.newInstance(transactionId, item, closeMenuButton, isFromPastPurchaseList)
    }
}
