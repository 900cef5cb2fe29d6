package app

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse

/**
 * The past purchases as app/PastPurchasesPresenterImpl.kt drives them; the history screen
 * (o/PastTransactionsFragment.kt) names these calls its own way (o/PastTransactionsContract.kt).
 */
interface PastPurchasesView : BaseView {
    fun showDetailsUnavailable()

    fun showPurchaseDetails(receiptId: String, receipt: ReceiptDetailsResponse?, detailsEnabled: Boolean)

    fun onPurchasesLoaded(start: Int, count: Int)

    fun showEmptyState()

    fun showExistingPurchases()

    fun showErrorState()

    fun showLoadMoreError()

    fun hideLoading()

    fun removeLoadingItem()

    fun disableLoadMore()
}

interface PastPurchasesPresenter : BasePresenter {
    fun openPurchase(receiptId: String?, position: Int)

    /** The page that begins at [page] (the loading row's index, so the count of rows before it). */
    fun loadPurchasesPage(page: Int, itemCount: Int)

    fun isPastPurchasesEnabled(): Boolean

    fun loadRecentPurchases(page: Int)

    /** The history screen's name for [openPurchase]. */
    fun onTransactionSelected(transactionId: String?, position: Int) = openPurchase(transactionId, position)

    /** The history screen's name for [loadPurchasesPage]: the page from [offset] (the loading row's index). */
    fun loadMore(offset: Int, limit: Int) = loadPurchasesPage(offset, limit)
}

/** One page of the account's receipts; [data] is null when the payments backend refused or could not be reached. */
class PurchasesResult(val data: List<ReceiptDetailsResponse>?)
