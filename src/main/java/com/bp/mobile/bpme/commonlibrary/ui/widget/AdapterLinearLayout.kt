/*
 * Shows an adapter's views as vertical children of a LinearLayout and keeps those children in step
 * with the adapter. setAdapter swaps adapters. While the view is attached to a window, an observer
 * registered on the adapter's DataSetObservable calls syncViews on each change. The observer
 * exists only between onAttachedToWindow and onDetachedFromWindow, so an adapter set before attach
 * is first drawn when the view attaches.
 */
package com.bp.mobile.bpme.commonlibrary.ui.widget

import android.content.Context
import android.database.DataSetObservable
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class AdapterLinearLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var adapter: Adapter? = null
    /**
     * Non-null only while attached; setAdapter checks it to decide whether to sync and register
     * now or leave both to onAttachedToWindow.
     */
    private var dataSetObserver: AdapterDataSetObserver? = null

    init {
        orientation = VERTICAL
    }

    fun setAdapter(adapter: Adapter?) {
        val oldAdapter = this.adapter

        // Passing the adapter that is already set keeps the existing children and the existing
        // registration untouched.
        if (oldAdapter === adapter) return

        if (oldAdapter != null && dataSetObserver != null) {
            oldAdapter.dataSetObservable.unregisterObserver(dataSetObserver!!)
        }

        removeAllViews()

        this.adapter = adapter
        if (adapter != null && dataSetObserver != null) {
            syncViews()
            adapter.dataSetObservable.registerObserver(dataSetObserver!!)
        }
    }

    inner class AdapterDataSetObserver : DataSetObserver() {
        override fun onChanged() {
            syncViews()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh observer is created on every attach, because detach discards the previous one.
        dataSetObserver = AdapterDataSetObserver()

        val adapter = adapter ?: return

        syncViews()
        adapter.dataSetObservable.registerObserver(dataSetObserver!!)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (adapter != null) {
            adapter!!.dataSetObservable.unregisterObserver(dataSetObserver)
        }

        dataSetObserver = null
    }

    /**
     * Reuses children by position. For the first min(childCount, count) slots, a child is replaced
     * only if getView returns a different instance. Extra adapter views are then appended, and
     * surplus children are removed from the end. For example, 5 children and count 3 replaces
     * slots 0 to 2 as needed, then removes child 4 and then child 3. A non-null adapter is
     * required.
     */
    fun syncViews() {
        val adapter = this.adapter!!

        // replace items
        val viewCount: Int = childCount
        val adapterCount: Int = adapter.count

        val min = Math.min(viewCount, adapterCount)
        for (i in 0 until min) {
            val view = getChildAt(i)
            val replaceView = adapter.getView(i)

            if (view !== replaceView) {
                removeViewAt(i)
                addView(replaceView, i)
            }
        }

        // add items
        for (i in min..<adapterCount) {
            val view = adapter.getView(i)

            addView(view)
        }

        // remove items
        for (i in viewCount - 1 downTo min) {
            removeViewAt(i)
        }
    }

    abstract class Adapter {

        val dataSetObservable: DataSetObservable = DataSetObservable()

        abstract val count: Int

        abstract fun getView(position: Int): View
    }
}
