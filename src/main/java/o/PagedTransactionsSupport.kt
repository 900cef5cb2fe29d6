package o

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse
import transactions.TransactionListAdapter
import transactions.TransactionItem

/*
 * The page-index version of the history (o/PagedTransactionsFragment.kt, first committed as
 * o/PastTransactionsFragment.2.kt under the built history's name) and its footer link (o/EventRecord.kt):
 * their contract, presenter, list, store and names, written from what the two screens call.
 */

/** What the paged history shows. */
interface TransactionsView : com.bp.mobile.bpme.commonlibrary.ui.base.BaseView {
    fun showDetail(type: String, transaction: ReceiptDetailsResponse, shouldAnimate: Boolean)
    fun onAllTransactionsFetched()
    fun showNoData()
    fun showEmptyState()
    fun showErrorState()
    fun showErrorDialog()
    fun onPageLoaded(pageIndex: Int, pageSize: Int)
    fun refreshList()
    fun notifyListChanged()
    fun onLoadFinished()
}

/** What the paged history asks its presenter. */
interface TransactionsPresenter : BasePresenter {
    fun isNetworkAvailable(): Boolean
    fun filterBy(receiptType: String?, position: Int)
    fun loadPage(pageIndex: Int)
}

/**
 * The rows the paged history loaded ([transactions]; a null asks the screen to load them again), all of
 * them in [loaded] and those of the chosen receipt type (null: all) in [transactions]. One for the process.
 */
class PagedTransactionStore {
    val loaded: MutableList<ReceiptDetailsResponse> = ArrayList()
    val transactions: MutableList<ReceiptDetailsResponse?> = ArrayList()
    var receiptType: String? = null

    /** Shows again the loaded rows of the chosen type. */
    fun select() {
        transactions.clear()
        transactions.addAll(loaded.filter { receiptType == null || it.receiptType == receiptType })
    }

    companion object {
        @JvmField
        var instance: PagedTransactionStore = PagedTransactionStore()
    }
}

/**
 * The paged history's presenter: page [pageIndex] is [PAGE_SIZE] of the account's receipts from
 * `PaymentApiCalls.getReceipts`. A short page is the last; an empty first page the empty state; a refused
 * first page the error state, a refused later page the error dialog.
 */
class TransactionsPresenterImpl(private val schedulers: BaseSchedulerProvider) :
    BasePresenterImpl<TransactionsView>(), TransactionsPresenter {

    private val store get() = PagedTransactionStore.instance

    override fun isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable(ActivityHolder.instance?.activityRef?.get() as Context?)

    override fun filterBy(receiptType: String?, position: Int) {
        store.receiptType = receiptType
        store.select()
        view?.refreshList()
    }

    override fun loadPage(pageIndex: Int) {
        subscription.add(
            PaymentApiCalls.getReceipts(PAGE_SIZE, pageIndex * PAGE_SIZE)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ result ->
                    if (result is Payload.ReceiptsDetails) onPage(pageIndex, result.response) else onRefused(pageIndex)
                }, { onRefused(pageIndex) })
        )
    }

    private fun onPage(pageIndex: Int, receipts: List<ReceiptDetailsResponse>) {
        if (pageIndex == 0) store.loaded.clear()
        store.loaded.addAll(receipts)
        store.select()
        val view = view ?: return
        if (receipts.size < PAGE_SIZE) view.onAllTransactionsFetched()
        if (pageIndex == 0 && receipts.isEmpty()) {
            view.showEmptyState()
            view.onLoadFinished()
        } else {
            view.onPageLoaded(pageIndex, receipts.size)
        }
    }

    private fun onRefused(pageIndex: Int) {
        store.transactions.remove(null)
        val view = view ?: return
        if (pageIndex == 0) view.showErrorState() else view.showErrorDialog()
        view.onLoadFinished()
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}

/**
 * The paged history's list: transactions/TransactionListAdapter.kt's rows; reaching the loading row asks for
 * the next page while the device was online when the list was made.
 */
class TransactionsAdapter(context: Context, private val networkAvailable: Boolean) :
    TransactionListAdapter(context, false) {

    var onFilterChanged: ((String?, Int) -> Unit)? = null
    var onPageChanged: ((Int) -> Unit)? = null
    private var rows = 0

    init {
        onLoadMore = { if (networkAvailable) onPageChanged?.invoke(PagedTransactionStore.instance.loaded.size / TransactionsPresenterImpl.PAGE_SIZE) }
    }

    fun setData(fetchedAll: Boolean, transactions: List<ReceiptDetailsResponse?>) {
        val shown = transactions.filterNotNull()
        rows = shown.size
        setItems(fetchedAll, shown)
    }

    override fun bindTransaction(baseHolder: TransactionViewHolder, item: TransactionItem) {
        setPoints(baseHolder, null, null)
    }
}

/** The main screen's navigation as the paged history calls it; one for the process. */
class TransactionsNavigation {
    val navigator = Navigator()

    class Navigator {
        private val manager: app.NavigationManager
            get() = app.NavigationManager.instance ?: app.NavigationManager().also { app.NavigationManager.instance = it }

        fun setToolbar(title: String, navigationIcon: Int, background: Int) =
            manager.navigator.setupToolbar(title, navigationIcon, background)

        fun showFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: ScreenTransition) =
            manager.navigator.showFragment(fragment, addToBackStack, replace, transition)
    }

    companion object {
        @JvmField
        var instance: TransactionsNavigation = TransactionsNavigation()
    }
}

/** A purchase's generated details (transactions/TransactionDetailsFragment.kt), as the paged history opens them. */
object PurchaseDetailFragment {
    @JvmStatic
    fun newInstance(type: String?, transaction: Any, closeMenuButton: Boolean?, isFromPastPurchaseList: Boolean): Fragment =
        TransactionReceiptFragment.newInstance(type, transaction, closeMenuButton, isFromPastPurchaseList)!!
}

/** The screen the next one was opened from, for analytics. */
object ScreenNames {
    @JvmStatic
    fun setPreviousScreen(screenName: String) {
        app.AnalyticsTracker.previousScreenName = screenName
    }
}

/** The lists' item animator (a class, so that Java screens, o/RewardCardsFragment.java, create it too). */
open class ListItemAnimator : DefaultItemAnimator()

/** The history's footer (o/EventRecord.kt): a fragment whose view is the footer's text. */
open class HistoryFooterFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_transaction_history_footer, container, false)
}

/** The footer link's analytics: the screen it opens, then its view. */
object GenaralExceptionMessageDataSource {
    @JvmStatic
    fun setScreenName(screenName: String) = ScreenTracker.setScreenName(screenName)

    @JvmStatic
    fun trackScreen(context: Context) = ScreenTracker.logScreen(context)
}

/** Opens the footer link's page. */
object enterSmsCodeFragment {
    @JvmStatic
    fun openUri(uri: Uri, context: Context) = UriLauncher.open(uri, context)
}
