/*
 * Shows offer tiles in a horizontal RecyclerView with a strip of page-indicator images, one per
 * tile. setTilesList filters the list, hands it to the adapter and rebuilds the indicators.
 * currentPage is shared by the scroll listener, which tracks the last visible item, and
 * showNextPage, which a tap on the strip calls to move forward. The indicator at currentPage is
 * drawn active and the others inactive.
 */
package com.bp.mobile.bpme.commonlibrary.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ProfileHolder
import app.TilesAdapter
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.SubscriptionState
import com.bp.mobile.bpme.commonlibrary.model.OfferScreenTiles
import o.ConcurrentExecutorQueue
import o.getLifecycle

class CarouselView : LinearLayout {
    /**
     * Set in the constructor, before any call to setTilesList can use it.
     */
    private lateinit var adapter: TilesAdapter
    private var currentPage = 0
    private var tiles = mutableListOf<OfferScreenTiles>()
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * The passed list is edited in place and then shared with the adapter, so the caller's list
     * also loses the filtered tiles. Tiles subscribed to price match are always removed, and those
     * with id 0 too when the profile's tile filter is on.
     */
    fun setTilesList(value: MutableList<OfferScreenTiles>) {
        value.removeIf { item -> isSubscribedToPriceMatch(item) }
        // The shared holder is created on first use so the filter check below never meets a null
        // instance.
        if (ProfileHolder.instance == null) {
            ProfileHolder.instance = ProfileHolder()
        }
        if (ProfileHolder.instance!!.tileFilter.isFilterEnabled()) {
            value.removeIf { item -> item.id == 0 }
        }
        tiles = value
        currentPage = 0
        adapter.tiles = value
        adapter.notifyDataSetChanged()
        (getCachedView(R.id.ll_carousel) as LinearLayout).removeAllViews()
        (getCachedView(R.id.ll_carousel) as LinearLayout).visibility = if (tiles.size > 1) View.VISIBLE else View.GONE
        // With 0 or 1 tile the strip is hidden and no indicators are made. With 3 tiles it gets 3
        // inactive indicators, the list scrolls to the start and indicator 0 is made active.
        if(tiles.size > 1) {
            for (i in 1..value.size) {
                val imageView = ImageView(context)
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                params.setMargins(resources.getDimensionPixelSize(R.dimen.spacing_xsmall_6),
                        resources.getDimensionPixelSize(R.dimen.spacing_tiny_1),
                        resources.getDimensionPixelSize(R.dimen.spacing_xsmall_6),
                        resources.getDimensionPixelSize(R.dimen.spacing_tiny_1))
                imageView.layoutParams = params
                imageView.setImageDrawable(getLifecycle.`MediaBrowserCompat$CustomActionResultReceiver`((getCachedView(R.id.rv_carousel) as RecyclerView).context, R.drawable.page_indicator_inactive))
                (getCachedView(R.id.ll_carousel) as LinearLayout).addView(imageView)
            }
            (getCachedView(R.id.rv_carousel) as RecyclerView).scrollToPosition(0)
            setActiveIndicator(0)
        }
    }


    /**
     * Only the XML constructor exists. The layout is inflated into this view first, so the id
     * lookups that follow find its children.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        LayoutInflater.from(context).inflate(R.layout.carousel_view, this, true)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        (getCachedView(R.id.rv_carousel) as RecyclerView).layoutManager = layoutManager
        ConcurrentExecutorQueue().write((getCachedView(R.id.rv_carousel) as RecyclerView))
        adapter = TilesAdapter((getCachedView(R.id.rv_carousel) as RecyclerView).context, mutableListOf())
        (getCachedView(R.id.rv_carousel) as RecyclerView).adapter = adapter

        (getCachedView(R.id.rv_carousel) as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // findLastVisibleItemPosition gives -1 when nothing is shown; getChildAt then
                // returns null and the indicator calls change nothing.
                currentPage = layoutManager.findLastVisibleItemPosition()
                // The indicator is dimmed when a drag starts, and the one for the page where
                // scrolling settles is lit at idle.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    setInactiveIndicator(currentPage)
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setActiveIndicator(currentPage)
                }
            }
        })
        (getCachedView(R.id.ll_carousel) as LinearLayout).setOnClickListener { showNextPage(this) }

    }

    /**
     * getChildAt returns null for an index outside the strip, so the type check also guards the
     * range.
     */
    private fun setActiveIndicator(position: Int) {
        val child = (getCachedView(R.id.ll_carousel) as LinearLayout).getChildAt(position)
        if (child is ImageView) {
            child.setImageDrawable(getLifecycle.`MediaBrowserCompat$CustomActionResultReceiver`((getCachedView(R.id.rv_carousel) as RecyclerView).context, R.drawable.page_indicator_active))
        }
    }

    private fun setInactiveIndicator(position: Int) {
        val child = (getCachedView(R.id.ll_carousel) as LinearLayout).getChildAt(position)
        if (child is ImageView) {
            child.setImageDrawable(getLifecycle.`MediaBrowserCompat$CustomActionResultReceiver`((getCachedView(R.id.rv_carousel) as RecyclerView).context, R.drawable.page_indicator_inactive))
        }
    }

    private fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    companion object {
        private fun isSubscribedToPriceMatch(tiles: OfferScreenTiles): Boolean {
            return tiles.subscriptionState == SubscriptionState.SubscribedToPriceMatch
        }

        // Advances to the next tile, wrapping around to the first one
        fun showNextPage(view: CarouselView) {
            view.setInactiveIndicator(view.currentPage)
            // With 3 tiles, page 2 becomes 3 and is reset to 0; with no tiles the page stays 0 and
            // there is no indicator to change.
            view.currentPage++
            if (view.currentPage >= view.tiles.size) {
                view.currentPage = 0
            }
            (view.getCachedView(R.id.rv_carousel) as RecyclerView).smoothScrollToPosition(view.currentPage)
            view.setActiveIndicator(view.currentPage)
        }
    }
}
