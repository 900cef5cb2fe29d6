/*
 * Shows a list of receipts in a RecyclerView, and shows each null entry in the list as a loading
 * row instead of a receipt. getItemViewType picks one of three view types from whether the entry
 * is null and whether it is the last row. onCreateViewHolder inflates the matching layout and sets
 * its separators by that type. onBindViewHolder fills in the icon, station and date-and-amount
 * texts, and every holder reports clicks through onReceiptClick.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R

class KeyResolverFactory(private var context: Context, private val items: MutableList<Receipt?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VT_RECEIPT = 0
        private const val VT_RECEIPT_NO_FULL_SEPARATOR = 1
        private const val VT_RECEIPT_NO_PARTIAL_SEPARATOR = 2
    }

    private fun getItem(itemPosition: Int) = items[itemPosition]

    /**
     * Receives the clicked entry's paydiantReferenceId, which is null for a null entry, and the
     * adapter position; while it is unset, clicks do nothing.
     */
    var onReceiptClick: ((String?, Int) -> Unit)? = null

    /**
     * Null entries get VT_RECEIPT, a receipt in the last position gets
     * VT_RECEIPT_NO_PARTIAL_SEPARATOR, and any other receipt gets VT_RECEIPT_NO_FULL_SEPARATOR.
     * For [r1, r2, null], positions 0 and 1 give NO_FULL and position 2 gives VT_RECEIPT; for [r1,
     * r2], position 1 gives NO_PARTIAL.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position) != null -> {
                when (position) {
                    itemCount - 1 -> {
                        VT_RECEIPT_NO_PARTIAL_SEPARATOR
                    }
                    else -> VT_RECEIPT_NO_FULL_SEPARATOR
                }
            }
            else -> VT_RECEIPT
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: ItemViewHolder
        when (viewType) {
            VT_RECEIPT_NO_FULL_SEPARATOR,
            VT_RECEIPT_NO_PARTIAL_SEPARATOR -> {
                val layout = LayoutInflater.from(parent.context).inflate(R.layout.feed_item_receipt, parent, false)
                // Separators are set only once, when the layout is inflated, and the view type
                // encodes them, so a recycled holder of the same type already has the right ones:
                // the last receipt shows only the full separator and the others show only the
                // partial one.
                layout.findViewById<View>(R.id.partial_separator).visibility =
                    if (viewType == VT_RECEIPT_NO_PARTIAL_SEPARATOR) View.GONE else View.VISIBLE
                layout.findViewById<View>(R.id.full_separator).visibility =
                    if (viewType == VT_RECEIPT_NO_FULL_SEPARATOR) View.GONE else View.VISIBLE

                vh = ReceiptViewHolder(layout)
            }
            VT_RECEIPT -> {
                val layout = LayoutInflater.from(parent.context).inflate(R.layout.loading_layout, parent, false)
                vh = LoadingViewHolder(layout)
            }
            else -> throw Exception("Unknown past purchases item type")
        }
        return vh
    }

    override fun onBindViewHolder(vH: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = vH as ItemViewHolder
        when (viewHolder) {
            is ReceiptViewHolder -> {
                getItem(position)?.also {

                    // The cashierId check comes first, so such a receipt gets the basket icon even
                    // when its receiptType is PURCHASE.
                    when {
                        it.cashierId == "102" -> viewHolder.iconView.setImageResource(R.drawable.ic_scan_and_go_basket_bp_digital_green)
                        it.receiptType == "PURCHASE" -> viewHolder.iconView.setImageResource(R.drawable.ic_navigation_drawer_preorder)
                        else -> viewHolder.iconView.setImageResource(R.drawable.ic_menu_gas_station)
                    }
                    val parsedDate: String? =
                        DateFormatter.getUIFriendlyDate(
                            it.transactionTime
                        )
                    val stationName = it.acceptancePartner?.acceptanceLocation?.name ?: "Location unavailable"

                    viewHolder.stationNameView.text = stationName
                    // The amount is turned into a string, formatted with 2 as the argument, and
                    // then has the currency code attached.
                    val formatStringAmount = AmountFormatter.formatStringAmount(it.totalAmount.toString(), 2)
                    val totalAmountString = CurrencyFormatter.withCurrency(
                        formatStringAmount,
                        it.currencyCode
                    )

                    // When the date is missing, the text reads "No date provided", then a middle
                    // dot, then the amount.
                    viewHolder.dateAmountView.text = "${parsedDate ?: "No date provided"} \u00b7 $totalAmountString"
                }
            }
            is LoadingViewHolder -> {
                when {
                    // When the list holds only a single null entry, the loading row shows without
                    // its progress bar; a null entry that follows receipts shows it.
                    items.size == 1 && items[0] == null -> viewHolder.progressBar.visibility = View.GONE
                    else -> viewHolder.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    open inner class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        init {
            // The position is read when the click happens, so it follows later moves; loading rows
            // also report clicks, with a null id.
            v.setOnClickListener {
                onReceiptClick?.run {
                    invoke(getItem(adapterPosition)?.paydiantReferenceId, adapterPosition)
                }
            }
        }
    }


    inner class ReceiptViewHolder(v: View) : ItemViewHolder(v) {
        val iconView: ImageView = v.findViewById(R.id.receipt_type_icon_image_view)
        val stationNameView: TextView = v.findViewById<TextView>(R.id.station_name_text_view)
        val dateAmountView: TextView = v.findViewById<TextView>(R.id.date_amount_text_view)
    }

    inner class LoadingViewHolder(view: View) : ItemViewHolder(view) {
        val progressBar = view.findViewById<ProgressBar>(R.id.load_indicator_progress)!!
    }
}
