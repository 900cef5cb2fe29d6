/*
 * Shows a paged list of past transactions in a RecyclerView, backed by the process-wide
 * PagedTransactionStore list rather than by fragment state. On attach the store list is reset to a
 * single null placeholder; onViewCreated builds the adapter, sees that placeholder, clears the
 * list and asks the presenter for page 0. The presenter then reports back through the
 * TransactionsView callbacks, and each one either pushes the store list and the fetched-all flag
 * into the adapter or swaps in the empty or error layout. Only the fetched-all flag goes into the
 * saved-state bundle.
 */
package o

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse as Transaction
import o.PagedTransactionStore as TransactionStore
import o.TransactionsNavigation as AppNavigation
import app.setScreenName

open class PagedTransactionsFragment : BaseFragment<BasePresenter>(), TransactionsView {

    /**
     * Creates the shared store singleton on first use, so this fragment and the retry handler
     * below work on the same transactions list.
     */
    private val cache = run {
        if (TransactionStore.instance == null) {
            TransactionStore.instance = TransactionStore()
        }
        TransactionStore.instance
    }
    private var isLoading = false
    /**
     * Set once the presenter reports the last page; it is passed to the adapter with every setData
     * call and saved across recreation.
     */
    private var fetchedAllTransactions = false
    /**
     * Both lateinit fields are built in onViewCreated, so no TransactionsView callback may arrive
     * before that or access throws UninitializedPropertyAccessException.
     */
    private lateinit var errorDialog: AlertDialog
    private lateinit var adapter: TransactionsAdapter

    override fun getPresenter(): BasePresenter = TransactionsPresenterImpl(AppSchedulers.getInstance())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("past_transactions_screen")
        // Each attach resets the shared list to one null placeholder, which onViewCreated treats
        // as "nothing loaded yet".
        cache.transactions.apply {
            clear()
            add(null)
        }
        showProgressOnTopWithBackground()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives false; the list itself comes from the store, not the
        // bundle.
        fetchedAllTransactions = savedInstanceState?.getBoolean(BUNDLE_FETCHED_ALL_TRANSACTIONS, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.fragment_past_transactions, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (AppNavigation.instance == null) {
            AppNavigation.instance = AppNavigation()
        }
        AppNavigation.instance.navigator.setToolbar(getString(R.string.drawer_title_past_transactions), R.drawable.ic_back, R.drawable.gradient_background)
        val transactions = cache.transactions
        // A null placeholder means the list is being reloaded, so a restored fetched-all flag is
        // dropped and the adapter may request more pages.
        if (transactions.contains(null)) {
            fetchedAllTransactions = false
        }
        // Filter and page requests from the adapter go straight to the presenter; network
        // availability is read once, here.
        adapter = TransactionsAdapter(requireContext(), presenterOf(this).isNetworkAvailable()).apply {
            onFilterChanged = { it, position ->
                presenterOf(this@PagedTransactionsFragment).filterBy(it, position)
            }
            onPageChanged = {
                presenterOf(this@PagedTransactionsFragment).loadPage(it)
            }
            setData(fetchedAllTransactions, transactions)
        }

        view.findViewById<RecyclerView>(R.id.past_purchases_recycler_view).apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = ListItemAnimator()
            adapter = this@PagedTransactionsFragment.adapter
        }
        // Example: after onAttach the list is [null], non-empty and holding null, so it becomes []
        // and page 0 is requested; the adapter already holds this same list reference from setData
        // above.
        if (!cache.transactions.isNullOrEmpty() && cache.transactions.contains(null))
        {
            cache.transactions.clear()
            presenterOf(this).loadPage(0)
        }
        // Built once per view, and showErrorDialog only shows it when it is not already visible,
        // so repeated errors do not stack dialogs.
        errorDialog = AlertDialog.Builder(context).setTitle("Error").setMessage("Sorry, we're having trouble loading your transaction history. Please try again later.")
            .setCancelable(false).setPositiveButton(
            requireContext().getString(
                android.R.string.ok
            )
        ) { dialog, _ -> dialog.dismiss() }
            .create()
        // Called last, after the adapter and error dialog exist, since the presenter's callbacks
        // use both.
        presenterOf(this).initView(this@PagedTransactionsFragment)
    }

    /**
     * shouldAnimate picks the destination: true opens TransactionDetailFragment, false opens
     * PurchaseDetailFragment; both paths first record this screen as the previous one and slide in
     * from the right with the same arguments.
     */
    final override fun showDetail(type: String, transaction: Transaction, shouldAnimate: Boolean)
    {
        if (shouldAnimate)
        {
            ScreenNames.setPreviousScreen("past_transactions")
            if (AppNavigation.instance == null) {
                AppNavigation.instance = AppNavigation()
            }
            AppNavigation.instance.navigator.showFragment(TransactionDetailFragment.newInstance(type, transaction, false, true), true, false, ScreenTransition.SLIDE_RIGHT)
        } else
        {
            ScreenNames.setPreviousScreen("past_transactions")
            if (AppNavigation.instance == null) {
                AppNavigation.instance = AppNavigation()
            }
            AppNavigation.instance.navigator.showFragment(PurchaseDetailFragment.newInstance(type, transaction, false, true), true, false, ScreenTransition.SLIDE_RIGHT)
        }
    }

    final override fun onAllTransactionsFetched() {
        fetchedAllTransactions = true
    }

    final override fun showNoData() {
        Toast.makeText(activity, "No data available", Toast.LENGTH_SHORT).show()
    }

    final override fun showEmptyState() {
        hideProgress()
        requireView().findViewById<ConstraintLayout>(R.id.no_transactions_layout).setVisibility(View.VISIBLE)
        requireView().findViewById<AppCompatTextView>(R.id.try_again_text).setVisibility(View.GONE)

        requireView().findViewById<AppCompatImageView>(R.id.transactions_image_view).setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_bpme_transactions)
        )
        // text
        requireView().findViewById<AppCompatTextView>(R.id.no_transactions_title).text = getString(R.string.transactions_no_data_title)
        requireView().findViewById<AppCompatTextView>(R.id.no_transactions_text).text = getString(R.string.transactions_no_data_text)
    }

    final override fun showErrorState() {
        // Pushes the current store list to the adapter before the error layout is shown over it.
        adapter.setData(fetchedAllTransactions, cache.transactions)

        requireView().findViewById<AppCompatImageView>(R.id.transactions_image_view).setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_error)
        )
        requireView().findViewById<AppCompatTextView>(R.id.no_transactions_title).text = getString(R.string.transactions_error)
        requireView().findViewById<AppCompatTextView>(R.id.no_transactions_text).text = getString(R.string.transactions_error_finding_message)
        requireView().findViewById<AppCompatTextView>(R.id.try_again_text).visibility = View.VISIBLE
        // Retry adds a null placeholder to the store, shows the progress overlay, requests page 0
        // again and hides the error layout until the presenter reports back.
        requireView().findViewById<AppCompatTextView>(R.id.try_again_text).setOnClickListener {
            if (TransactionStore.instance == null) {
                TransactionStore.instance = TransactionStore()
            }
            TransactionStore.instance.transactions.add(null)
            showProgressOnTopWithBackground()
            presenterOf(this@PagedTransactionsFragment).loadPage(0)
            requireView().findViewById<ConstraintLayout>(R.id.no_transactions_layout).visibility = View.GONE
        }
        requireView().findViewById<ConstraintLayout>(R.id.no_transactions_layout).setVisibility(View.VISIBLE)
    }

    final override fun showErrorDialog() {
        if (!errorDialog.isShowing) {
            errorDialog.show()
        }
    }

    final override fun onPageLoaded(pageIndex: Int, pageSize: Int) {
        // Rebuilds the adapter from the whole store list rather than appending just the new page,
        // then clears the loading flag and the progress overlay.
        adapter.setData(fetchedAllTransactions, cache.transactions)
        isLoading = false
        hideProgress()
    }

    final override fun refreshList() {
        val fetchedAll = fetchedAllTransactions
        // Goes to the store singleton directly, creating it if needed, instead of through the
        // cache field.
        if (TransactionStore.instance == null) {
            TransactionStore.instance = TransactionStore()
        }
        adapter.setData(fetchedAll, TransactionStore.instance.transactions)
    }

    final override fun notifyListChanged() {
        adapter.setData(fetchedAllTransactions, cache.transactions)
    }

    final override fun onLoadFinished() {
        isLoading = false
        hideProgress()
    }

    /**
     * Save the current state of this fragment
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(BUNDLE_FETCHED_ALL_TRANSACTIONS, fetchedAllTransactions)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any overlay shown by onAttach or retry, even when no load callback ever arrived.
        hideProgress()
    }

    /**
     * Unchecked cast: if the base presenter is not a TransactionsPresenter this throws
     * ClassCastException.
     */
    private fun presenterOf(fragment: PagedTransactionsFragment): TransactionsPresenter = fragment.basePresenter as TransactionsPresenter

    companion object {
        @JvmStatic
        fun newRecord() = EventRecord()
        /**
         * Key for the fetched-all flag, written in onSaveInstanceState and read back in onCreate.
         */
        private const val BUNDLE_FETCHED_ALL_TRANSACTIONS = "fetched_all_transactions"
    }
}
