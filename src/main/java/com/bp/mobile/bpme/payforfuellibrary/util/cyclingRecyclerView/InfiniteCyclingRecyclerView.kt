package com.bp.mobile.bpme.payforfuellibrary.util.cyclingRecyclerView

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import shared.CarouselAdapter
import shared.CarouselItem

/**
 * An endlessly cycling horizontal [RecyclerView] whose current card is kept at position 1
 * of its [LinearLayoutManager].
 *
 * Each [cycle] smooth scrolls to position 1 and swaps the first and second cards of the adapter.
 */
class InfiniteCyclingRecyclerView : RecyclerView {

    private lateinit var scroller: LinearSmoothScroller
    private lateinit var carousel: CarouselAdapter
    var compositeDisposable: CompositeDisposable? = null

    /**
     * The length of one cycle.
     */
    val cycleLength = 5L

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * This must run before cycle, which reads the lateinit scroller and carousel.
     */
    fun setup(items: Pair<CarouselItem, CarouselItem>) {
        scroller = StartSnapScroller(context)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val disposable = CompositeDisposable()
        carousel = CarouselAdapter(disposable)
        compositeDisposable = disposable
        adapter = carousel
        // The view drops touch events while layout is suppressed, so users cannot drag the cards.
        suppressLayout(true)

        // initial state for the first cycle
        carousel.first = items.first
        carousel.second = items.second
        carousel.notifyDataSetChanged()

        // This is called on the layout manager because the view itself drops scrollToPosition
        // while layout is suppressed.
        layoutManager?.scrollToPosition(1)
    }

    fun dispose() = compositeDisposable?.dispose()

    /**
     * Smooth scroller whose horizontal and vertical snap preferences are the start of the target.
     */
    class StartSnapScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    companion object {

        @JvmStatic
        fun cycle(view: InfiniteCyclingRecyclerView) {
            // A stopped smooth scroller clears its target, so the target has to be set again on
            // every cycle.
            view.scroller.targetPosition = 1
            view.layoutManager?.startSmoothScroll(view.scroller)

            // The spare slot keeps the old first card so the swap does not lose it. For example,
            // A,B becomes B,A.
            view.carousel.spare = view.carousel.first
            view.carousel.first = view.carousel.second


            view.carousel.second = view.carousel.spare

            // The pending job is cancelled only while the tracker still holds it.
            view.carousel.pending?.let { job ->
                if (view.carousel.tracker.contains(job)) {
                    job.dispose()
                }
            }

            view.carousel.notifyItemRemoved(0)
            view.carousel.notifyItemInserted(1)
        }
    }

}
