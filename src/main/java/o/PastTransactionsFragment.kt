/*
 * Shows a paged list of past transactions, ten at a time, and asks the presenter for more rows
 * when the user reaches the bottom. The entries live in the shared TransactionCache list, which
 * the adapter reads and the presenter fills; a null entry in that list is the loading row.
 * onAttach resets the list to a single null, and onViewCreated wires the adapter and scroll
 * listener, then asks for the first page. The presenter then calls back through the
 * PastTransactionsView methods to insert rows, report an empty or failed load, or open a
 * transaction.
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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import o.EventTracker as Tracker
import transactions.TransactionItem

open class PastTransactionsFragment : BaseFragment<BasePresenter>(), PastTransactionsView {
   private lateinit var errorDialog: AlertDialog
   /**
    * Set when a scroll triggers a page request and cleared by insertItems or onLoadComplete; while
    * it is true, further bottom-of-list scrolls request nothing.
    */
   private var isLoading = false
   /**
    * Assigned in onViewCreated, so insertItems, notifyDataChanged, onItemRemoved and showError may
    * only run after that.
    */
   private lateinit var adapter: PastTransactionsAdapter

   /**
    * Builds a new presenter each time it is called, using the scheduler provider.
    */
   override fun getPresenter(): BasePresenter {
      return PastTransactionsPresenterImpl(SchedulerProvider.get())
   }

   override fun onAttach(context: Context) {
      super.onAttach(context)
      this.setScreenName("past_transactions_screen")
      if (TransactionCache.instance == null) {
         TransactionCache.instance = TransactionCache()
      }
      val cache = TransactionCache.instance
      // Clearing first means each attach starts from an empty history, so the first loadMore in
      // onViewCreated gets offset 0.
      cache.transactions.clear()
      // A null entry stands for the loading row at the end of the list
      cache.transactions.add(null)
      // This progress overlay stays up until insertItems, onLoadComplete or onDestroy hides it.
      this.showProgressOnTopWithBackground()
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return inflater.inflate(R.layout.fragment_past_transactions, container, false)
   }

   override fun onDestroy() {
      super.onDestroy()
      this.hideProgress()
   }

   override fun onDestroyView() {
      super.onDestroyView()
   }

   /**
    * Clears the in-flight flag so that the next scroll to the bottom can request again.
    */
   final override fun onLoadComplete() {
      this.isLoading = false
      this.hideProgress()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      if (ToolbarManager.instance == null) {
         ToolbarManager.instance = ToolbarManager()
      }
      ToolbarManager.instance.toolbar.setup(this.getString(R.string.drawer_title_past_transactions), R.drawable.ic_back, R.drawable.gradient_background)
      val viewContext = this.requireContext()
      if (TransactionCache.instance == null) {
         TransactionCache.instance = TransactionCache()
      }
      val cache = TransactionCache.instance
      val adapter = PastTransactionsAdapter(viewContext, cache.transactions)
      adapter.onItemSelected = { transactionId, position ->
         (getBasePresenter() as PastTransactionsPresenter).onTransactionSelected(transactionId, position)
      }
      this.adapter = adapter
      val recyclerView = view.findViewById<RecyclerView>(R.id.past_purchases_recycler_view)
      recyclerView.layoutManager = LinearLayoutManager(this.activity)
      recyclerView.itemAnimator = DefaultItemAnimator()
      recyclerView.adapter = this.adapter
      val manager = recyclerView.layoutManager!! as LinearLayoutManager
      recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
         override fun onScrolled(scrolledView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(scrolledView, dx, dy)
            // canScrollVertically(1) is false only when the list cannot move further down, so the
            // end of the list is on screen.
            if (!scrolledView.canScrollVertically(1)) {
               // For example, with 10 loaded rows and row 9 the last visible one, itemCount 10
               // passes both checks. A placeholder is appended at index 10 and loadMore(10, 10) is
               // sent. A list of fewer than 10 rows never sends a request from here.
               val itemCount = manager.itemCount
               val lastVisiblePosition = manager.findLastVisibleItemPosition()
               // At the bottom of a full page: show the loading row and request the next page
               if (!isLoading && itemCount >= 10 && itemCount <= lastVisiblePosition + 1) {
                  if (TransactionCache.instance == null) {
                     TransactionCache.instance = TransactionCache()
                  }
                  val transactionCache = TransactionCache.instance
                  // The placeholder is added and announced before scrolling to it, so the scroll
                  // target position already exists in the adapter.
                  transactionCache.transactions.add(null)
                  this@PastTransactionsFragment.adapter.notifyItemInserted(transactionCache.transactions.size - 1)
                  recyclerView.scrollToPosition(transactionCache.transactions.size - 1)
                  (getBasePresenter() as PastTransactionsPresenter).loadMore(itemCount, 10)
                  isLoading = true
               }
            }
         }
      })
      // The first page is requested only when a placeholder is present, which onAttach puts in.
      // The offset size - 1 leaves that placeholder out of the count, so right after onAttach the
      // offset is 0.
      var hasPlaceholder = false
      if (cache.transactions != null) {
         hasPlaceholder = cache.transactions.contains(null)
      }

      if (hasPlaceholder) {
         (this.getBasePresenter() as PastTransactionsPresenter).loadMore(cache.transactions.size - 1, 10)
      }

      // Built once here and reused; showErrorDialog shows it only when it is not already visible,
      // so repeated errors do not stack dialogs.
      val dialog = AlertDialog.Builder(this.context)
         .setTitle("Error")
         .setMessage("Sorry, we're having trouble loading your transaction history. Please try again later.")
         .setCancelable(false)
         .setPositiveButton(this.requireContext().getString(android.R.string.ok)) { dialogInterface, _ -> dialogInterface.dismiss() }
         .create()
      this.errorDialog = dialog
      (this.getBasePresenter() as PastTransactionsPresenter).initView(this)
   }

   /**
    * The start and count come from the presenter and must match the entries it added to the cache
    * list, or the adapter and the list disagree.
    */
   final override fun insertItems(start: Int, count: Int) {
      this.adapter.notifyItemRangeInserted(start, count)
      this.isLoading = false
      this.hideProgress()
   }

   final override fun notifyDataChanged() {
      this.adapter.notifyDataSetChanged()
   }

   /**
    * This reports the position equal to the current size, which is the old index of a removed last
    * entry. For example, ten transactions plus a placeholder shrink from 11 to 10 entries, and
    * position 10 is reported as removed.
    */
   final override fun onItemRemoved() {
      if (TransactionCache.instance == null) {
         TransactionCache.instance = TransactionCache()
      }
      this.adapter.notifyItemRemoved(TransactionCache.instance.transactions.size)
   }

   final override fun onLoadingDone() {
   }

   /**
    * The event is tracked in both cases. showDetail picks the detail screen, and otherwise the
    * receipt screen opens, with the same arguments and slide-right navigation.
    */
   final override fun openDetail(transactionId: String, item: TransactionItem, showDetail: Boolean) {
      Tracker.track("past_transactions")
      if (showDetail) {
         if (ToolbarManager.instance == null) {
            ToolbarManager.instance = ToolbarManager()
         }
         val navigator = ToolbarManager.instance.toolbar
         navigator.navigate(TransactionDetailFragment.newInstance(transactionId, item, false, true), true, false, NavigationAnimation.SLIDE_RIGHT)
         return
      }
      if (ToolbarManager.instance == null) {
         ToolbarManager.instance = ToolbarManager()
      }
      val navigator = ToolbarManager.instance.toolbar
      navigator.navigate(TransactionReceiptFragment.newInstance(transactionId, item, false, true), true, false, NavigationAnimation.SLIDE_RIGHT)
   }

   /**
    * Reuses the no-transactions layout for the empty state and hides the retry link that showError
    * may have made visible.
    */
   final override fun showEmpty() {
      this.requireView().findViewById<ConstraintLayout>(R.id.no_transactions_layout).visibility = View.VISIBLE
      this.requireView().findViewById<AppCompatTextView>(R.id.try_again_text).visibility = View.GONE
      this.requireView().findViewById<AppCompatImageView>(R.id.transactions_image_view)
         .setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_bpme_transactions))
      this.requireView().findViewById<AppCompatTextView>(R.id.no_transactions_title).text = this.getString(R.string.transactions_no_data_title)
      this.requireView().findViewById<AppCompatTextView>(R.id.no_transactions_text).text = this.getString(R.string.transactions_no_data_text)
   }

   /**
    * The same layout serves the error state, with a retry link added. Each call sets a new click
    * listener, which replaces the earlier one.
    */
   final override fun showError() {
      this.adapter.notifyDataSetChanged()
      this.requireView().findViewById<AppCompatImageView>(R.id.transactions_image_view)
         .setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_error))
      this.requireView().findViewById<AppCompatTextView>(R.id.no_transactions_title).text = this.getString(R.string.communication_info_title)
      this.requireView().findViewById<AppCompatTextView>(R.id.no_transactions_text).text = this.getString(R.string.transactions_error_finding_message)
      this.requireView().findViewById<AppCompatTextView>(R.id.try_again_text).visibility = View.VISIBLE
      // Retry appends a placeholder and asks for the next page, counting only the entries before
      // it. For example, an empty list becomes size 1, giving offset 0. The error layout is then
      // hidden under the progress overlay.
      this.requireView().findViewById<AppCompatTextView>(R.id.try_again_text).setOnClickListener {
         if (TransactionCache.instance == null) {
            TransactionCache.instance = TransactionCache()
         }
         TransactionCache.instance.transactions.add(null)
         showProgressOnTopWithBackground()
         val presenter = getBasePresenter() as PastTransactionsPresenter
         if (TransactionCache.instance == null) {
            TransactionCache.instance = TransactionCache()
         }
         presenter.loadMore(TransactionCache.instance.transactions.size - 1, 10)
         requireView().findViewById<ConstraintLayout>(R.id.no_transactions_layout).visibility = View.GONE
      }
      this.requireView().findViewById<ConstraintLayout>(R.id.no_transactions_layout).visibility = View.VISIBLE
   }

   final override fun showErrorDialog() {
      if (!this.errorDialog.isShowing) {
         this.errorDialog.show()
      }
   }

   final override fun showNoData() {
      Toast.makeText(this.activity, "No data available", Toast.LENGTH_SHORT).show()
   }

   companion object {
      /**
       * JvmStatic lets Java callers write PastTransactionsFragment.newInstance() without naming
       * Companion.
       */
      @JvmStatic
      fun newInstance(): PastTransactionsScreen {
         return PastTransactionsScreen()
      }
   }
}
