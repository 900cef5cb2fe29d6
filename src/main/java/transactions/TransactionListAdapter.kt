/*
 * Feeds a RecyclerView with transaction rows, where null entries in the backing list mark an
 * optional header at position 0 and a load-more footer at the end. setItems rebuilds that list,
 * and getItemViewType and onCreateViewHolder turn its slots into header, transaction or footer
 * holders. onBindViewHolder fills the fields common to all transactions, then hands the row to the
 * subclass's bindTransaction. Row taps reach onItemClick through dispatchClick with an index that
 * skips the header, and footer taps reach onLoadMore through showLoading.
 */
package transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import java.util.ArrayList

abstract class TransactionListAdapter(
    var context: Context,
    private val mShowHeader: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds null at index 0 when mShowHeader is set, and at the end while more pages remain; every
     * other entry is a transaction.
     */
    private val items: MutableList<TransactionItem?> = ArrayList<TransactionItem?>(0)
    /**
     * Both callbacks are optional; when unset, a row tap does nothing and a footer tap only
     * switches the footer to its progress state.
     */
    var onItemClick: ((referenceId: String?, listIndex: Int) -> Unit)? = null
    var onLoadMore: ((lastPosition: Int) -> Unit)? = null

    /**
     * Every holder registers the shared row click listener; the header and footer subclasses
     * replace it in their own init blocks, which run after this one.
     */
    open inner class BaseTransactionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {
        init {
            itemView.setOnClickListener(ItemClickListener(this@TransactionListAdapter, this))
        }
    }

    inner class HeaderViewHolder(itemView: View) :
        BaseTransactionViewHolder(itemView) {
        init {
            // disable clicks
            itemView.setOnClickListener(HeaderClickHandler.listener)
        }
    }

    inner class LoadingViewHolder(itemView: View) :
        BaseTransactionViewHolder(itemView) {
        val progressBar: ProgressBar = itemView.findViewById<ProgressBar>(
            R.id.transaction_footer_progress_bar
        )
        val footerText: TextView = itemView.findViewById<TextView>(
            R.id.transaction_footer_text
        )

        init {
            itemView.setOnClickListener(LoadMoreClickListener(this, this@TransactionListAdapter))
        }
    }

    inner class TransactionViewHolder(itemView: View) :
        BaseTransactionViewHolder(itemView) {
        val typeImage: ImageView = itemView.findViewById<ImageView>(
            R.id.transaction_image_type
        )
        val locationText: TextView = itemView.findViewById<TextView>(
            R.id.transaction_location_text
        )
        val dateText: TextView = itemView.findViewById<TextView>(
            R.id.transaction_date_text
        )
        val amountText: TextView = itemView.findViewById<TextView>(
            R.id.transaction_amount_text
        )
        val positivePointsText: TextView = itemView.findViewById<TextView>(
            R.id.transaction_positive_points_text
        )
        val negativePointsText: TextView = itemView.findViewById<TextView>(
            R.id.transaction_negative_points_text
        )
    }

    /**
     * Example with the header shown and three transactions on a non-final page: items is [null, a,
     * b, c, null] with size 5, so position 0 is the header, 4 is the loading footer and 1 to 3 are
     * normal rows. Without the header, position 0 is always a normal row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            if (mShowHeader) TRANSACTION_TYPE_HEADER else TRANSACTION_TYPE_NORMAL
        } else if (position == items.size - 1 && items.lastOrNull() == null) {
            TRANSACTION_TYPE_LOADING
        } else {
            TRANSACTION_TYPE_NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TRANSACTION_TYPE_HEADER -> return HeaderViewHolder(
                LayoutInflater.from(
                    parent.getContext()
                ).inflate(
                    R.layout.header_list_item_transaction,
                    parent,
                    false
                )
            )

            TRANSACTION_TYPE_NORMAL -> return TransactionViewHolder(
                LayoutInflater.from(
                    parent.getContext()
                ).inflate(
                    R.layout.list_item_transaction,
                    parent,
                    false
                )
            )

            TRANSACTION_TYPE_LOADING -> return LoadingViewHolder(
                LayoutInflater.from(
                    parent.getContext()
                ).inflate(
                    R.layout.footer_list_item_transactions,
                    parent,
                    false
                )
            )
        }

        // Reached only for a view type other than the three constants.
        throw Exception("Unknown past purchases item type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder = holder as BaseTransactionViewHolder
        if (baseHolder is TransactionViewHolder) {
            val item = items.get(position)
            // A null slot bound as a normal row is left as it is.
            if (item == null) return

            // A cashierId of "102" takes precedence over receiptType when choosing the icon, and
            // any receiptType other than PURCHASE gets the gas station icon.
            val typeImageDrawable: Int = if (item.cashierId == "102") {
                R.drawable.ic_scan_and_go_basket_bp_digital_green
            } else {
                if (item.receiptType == "PURCHASE") R.drawable.ic_navigation_drawer_preorder else R.drawable.ic_menu_gas_station
            }
            baseHolder.typeImage.setImageResource(typeImageDrawable)

            val dateText = DateFormatter.format(item.transactionTime)
            val locationName =
                item.acceptancePartner?.acceptanceLocation?.name ?: "Location unavailable"

            val currencyCode = item.currencyCode
            // The amount goes through its string form and is formatted to 2 decimals before the
            // currency code is applied.
            val amount = AmountFormatter.format(item.totalAmount.toString(), 2)

            baseHolder.locationText.setText(locationName)
            baseHolder.amountText.setText(CurrencyFormatter.format(amount, currencyCode))

            baseHolder.dateText.setText(
                dateText ?: "No date provided"
            )

            // Runs last, so the subclass can override anything set above for this row.
            bindTransaction(baseHolder, item)
        } else if (baseHolder is LoadingViewHolder) {
            // Resets a recycled footer to its text state, undoing the progress state set by
            // showLoading.
            baseHolder.progressBar.visibility = View.GONE
            baseHolder.footerText.visibility = View.VISIBLE
        }
    }


    fun setItems(isLastPage: Boolean, items: List<TransactionItem?>) {
        // An empty page is ignored, leaving the current rows, header and footer as they were.
        if (items.isEmpty()) return

        this.items.clear()

        if (mShowHeader) this.items.add(null)
        this.items.addAll(items)
        // This trailing null is what getItemViewType turns into the loading footer.
        if (!isLastPage) this.items.add(null)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    abstract fun bindTransaction(baseHolder: TransactionViewHolder, item: TransactionItem)

    companion object {
        const val TRANSACTION_TYPE_HEADER: Int = 0

        const val TRANSACTION_TYPE_NORMAL: Int = 1

        const val TRANSACTION_TYPE_LOADING: Int = 2

        // The position is read from the holder at click time. Example with the header shown: a tap
        // at adapter position 3 reports list index 2, which is that item's index in the list last
        // passed to setItems. The reference id is null if the slot holds no item.
        fun dispatchClick(
            adapter: TransactionListAdapter,
            baseHolder: BaseTransactionViewHolder
        ) {
            val onItemClick = adapter.onItemClick
            if (onItemClick != null) {
                val item: TransactionItem? =
                    adapter.items.get(baseHolder.bindingAdapterPosition)
                onItemClick(
                    (item?.paydiantReferenceId),
                    if (adapter.mShowHeader) baseHolder.bindingAdapterPosition - 1 else baseHolder.bindingAdapterPosition
                )
            }
        }


        fun showLoading(holder: LoadingViewHolder, adapter: TransactionListAdapter) {
            holder.footerText.visibility = View.GONE
            holder.progressBar.visibility = View.VISIBLE
            val onLoadMore = adapter.onLoadMore
            if (onLoadMore != null) {
                // The argument is the adapter position of the last transaction row. With [null, a,
                // b, c, null] the count is 5 and 5 - 2 = 3, the position of c; without the header,
                // [a, b, c, null] gives 2, which is again c.
                onLoadMore(adapter.getItemCount() - 2)
            }
        }
    }


    /**
     * Both fields are cleared first so a recycled holder keeps no old points. Example: earned "10"
     * and redeemed "5" give "+ 10 points" and " (5 redeemed)", while an empty earned and redeemed
     * "5" give only "- 5 points".
     */
    fun setPoints(holder: TransactionViewHolder, earned: String?, redeemed: String?) {
        holder.positivePointsText.text = ""
        holder.negativePointsText.text = ""
        // Earned points
        if (!earned.isNullOrEmpty()) {
            holder.positivePointsText.text = "+ $earned points"
            if (!redeemed.isNullOrEmpty())
                holder.negativePointsText.text = " ($redeemed redeemed)"
        } else if (!redeemed.isNullOrEmpty())
            holder.negativePointsText.text = "- $redeemed points"
    }
}
