/*
 * Shows a list whose leading rows display text from descriptions and whose remaining rows display
 * offers, with a third summary row type that shows an expiry date and two amounts. getItemViewType
 * picks the row kind from the position alone, and onBindViewHolder maps offer rows to offers by
 * subtracting itemOffset. Offer rows start with a running shimmer and hidden content. When the
 * image request succeeds or fails, showContent stops the shimmer and shows the content.
 * bindActivationState sets the icons, the label colour and the button for each offer, and the
 * button logs an analytics event before calling listener.onActivateOffer.
 */
package app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout
import java.util.Calendar
import java.util.Locale

class OffersAdapter(@JvmField var context: Context, allItems: List<Offer>, private val descriptions: List<String>, offersAdapterListener: OffersAdapterListener) : BaseOffersAdapter(context, allItems, offersAdapterListener) {
    /**
     * The type depends only on position. With three descriptions, positions 0 to 2 are description
     * rows (type 0) and every later position is an offer row (type 1).
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < descriptions.size) {
            0
        } else {
            1
        }
    }

    /**
     * Scans offers in order and returns the first one whose label TextMatcher accepts for data
     * with the false flag. Returns null when nothing matches or offers is empty.
     */
    fun findOffer(data: String): Offer? {
        for (item in offers) {
            if (TextMatcher.matches(data, item.label, false)) {
                return item
            }
        }
        return null
    }

    /**
     * Every call first builds a shimmer offer holder, starting its animation only once via the
     * animationStarted flag. That holder is returned for type 1 and for unknown types, while types
     * 0 and 2 return their own freshly inflated layouts instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(2131558541, parent, false)
        val viewHolder: RecyclerView.ViewHolder = ShimmerOfferViewHolder(view)
        val placeholderViewHolder = viewHolder as ShimmerOfferViewHolder
        placeholderViewHolder.shimmerLayout.visibility = View.VISIBLE
        val shimmerLayout = placeholderViewHolder.shimmerLayout
        if (!shimmerLayout.animationStarted) {
            shimmerLayout.getShimmerAnimation().start()
            shimmerLayout.animationStarted = true
        }
        // INVISIBLE rather than GONE keeps the content in the layout, taking up its space beneath
        // the shimmer until showContent makes it VISIBLE.
        placeholderViewHolder.contentLayout.visibility = View.INVISIBLE
        return when (viewType) {
            0 -> {
                val categoryTitleView = LayoutInflater.from(parent.context).inflate(2131558561, parent, false)
                CampaignViewHolder(categoryTitleView)
            }
            1 -> viewHolder
            2 -> {
                SummaryViewHolder(LayoutInflater.from(parent.context).inflate(2131558574, parent, false))
            }
            else -> viewHolder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        if (viewType == 0) {
            val headerViewHolder = holder as CampaignViewHolder
            // Description rows index descriptions directly by adapter position, which holds
            // because getItemViewType gives type 0 only below descriptions.size.
            headerViewHolder.descriptionView.text = descriptions[position]
        } else if (viewType == 1) {
            // Turns the adapter position into an index into offers. For example, with itemOffset
            // 3, position 5 binds offers[2], and that same index is passed to the activation and
            // image helpers.
            val item = position - itemOffset
            val offer = offers[item]
            val viewHolder = holder as OfferViewHolder
            viewHolder.labelView.text = offer.label
            // The status text must be set before bindActivationState runs, because that method
            // reads it back to decide whether to show the ongoing icon.
            viewHolder.statusView.text = offer.status
            bindActivationState(holder, item, offer.isActivated())
            holder.itemView.setOnClickListener { listener.onOfferSelected(offer) }
            loadOfferImage(viewHolder, item)
        } else if (viewType == 2) {
            // Calendar.MONTH is zero-based, so one is added before formatting. Day and month are
            // zero-padded to two digits, so day 7 of the third month prints as 07/03.
            val tileDate = DateParser.parse(expiryDate, "yyyyMMdd")
            val calendar = Calendar.getInstance()
            calendar.time = tileDate
            val viewHolder = holder as SummaryViewHolder
            viewHolder.expiryView.text = String.format(Locale.getDefault(), "Expires on %1\$02d/%2\$02d", calendar.get(Calendar.DAY_OF_MONTH), calendar[Calendar.MONTH] + 1)
            // The amounts are formatted with two decimals using the default locale, so the decimal
            // separator follows the device. For example, 12.5 prints as £12.50 in an English
            // locale.
            viewHolder.primaryAmountView.text = String.format(Locale.getDefault(), "£%.2f", primaryAmount)
            viewHolder.secondaryAmountView.text = String.format(Locale.getDefault(), "£%.2f", secondaryAmount)
        }
    }

    /**
     * Clears statusIcon first because holders are recycled. Otherwise an ongoing icon from an
     * earlier binding could remain on a row that no longer qualifies.
     */
    override fun bindActivationState(holder: RecyclerView.ViewHolder, position: Int, userCompleted: Boolean) {
        val viewHolder = holder as OfferViewHolder
        viewHolder.statusIcon.setImageDrawable(null)
        if (userCompleted) {
            viewHolder.activatedIcon.visibility = View.VISIBLE
            viewHolder.activatedIcon.setImageResource(com.bp.mobile.bpme.aus.R.drawable.ic_aus_activated)
            viewHolder.labelView.setBackgroundColor(ColorResolver.getColor(viewHolder.labelView.getContext(), 2131099722))

            // The comparison is exact and case-sensitive against the text onBindViewHolder just
            // set from offer.status.
            if (viewHolder.statusView.text == "Ongoing") {
                viewHolder.statusIcon.setImageDrawable(context.getDrawable(com.bp.mobile.bpme.aus.R.drawable.ic_aus_ongoing))
            }
        } else {
            viewHolder.activatedIcon.visibility = View.GONE
            viewHolder.labelView.setBackgroundColor(ColorResolver.getColor(viewHolder.labelView.getContext(), 2131099711))
        }

        // The button label and click handler are reset on every bind. The handler captures
        // position, which here is the offers index rather than the adapter position.
        viewHolder.activateButton.setText(if (userCompleted) 2131887467 else 2131887465)
        viewHolder.activateButton.setOnClickListener { view -> this@OffersAdapter.activateOffer(this, position) }
    }

    override fun loadOfferImage(holder: OfferViewHolder, position: Int) {
        // Loads the bitmap for the offer at this offers index, showing the small placeholder
        // drawable while it loads.
        val request = com.bumptech.glide.Glide.`MediaBrowserCompat$CustomActionResultReceiver`(holder.itemView.context).asBitmap().load(offers[position].imageUrl).placeholder(com.bp.mobile.bpme.aus.R.drawable.riv_offer_placeholder_small)
        // Both the success and failure callbacks end the shimmer through showContent. On failure,
        // the image view shows the placeholder drawable passed to onLoadFailed.
        request.into(object : LoadTarget<Bitmap>() {
            override fun onLoadCleared() {}
            override fun onLoadFailed(placeholder: Drawable?) {
                super.onLoadFailed(placeholder)
                showContent(holder)
                holder.imageView.setImageDrawable(placeholder)
            }

            override fun onResourceReady(resource: Bitmap) {
                showContent(holder)
                holder.imageView.setImageBitmap(resource)
            }
        }, null, request, LoadExecutors.defaultExecutor())
    }

    /**
     * Logs the analytics event first, then notifies the listener with the offer's id and a null
     * second argument.
     */
    private fun activateOffer(viewHolder: OffersAdapter, position: Int) {
        AnalyticsLogger.logEvent("activate_now_button", viewHolder.context)
        viewHolder.listener.onActivateOffer(viewHolder.offers[position].id, null)
    }

    inner class CampaignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val descriptionView: TextView = itemView.findViewById(com.bp.mobile.bpme.aus.R.id.campaign_description_text_view)
    }

    inner class ShimmerOfferViewHolder(itemView: View) : BaseOffersAdapter.OfferViewHolder(itemView) {
        val shimmerLayout: ShimmerFrameLayout = itemView.findViewById(com.bp.mobile.bpme.aus.R.id.offers_shimmer)
        val contentLayout: LinearLayout = itemView.findViewById(com.bp.mobile.bpme.aus.R.id.offers_content)
    }

    companion object {
        // Stops the shimmer placeholder and reveals the loaded offer content.
        fun showContent(viewHolder: RecyclerView.ViewHolder) {
            // The cast throws ClassCastException for any other holder type, so only shimmer
            // holders created by onCreateViewHolder may be passed in.
            val placeholderViewHolder = viewHolder as ShimmerOfferViewHolder
            placeholderViewHolder.shimmerLayout.stopShimmerAnimation()
            placeholderViewHolder.shimmerLayout.visibility = View.GONE
            placeholderViewHolder.contentLayout.visibility = View.VISIBLE
        }
    }
}
