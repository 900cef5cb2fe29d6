/*
 * Keeps ShimmerCard items for an AdapterLinearLayout ordered by their order value, with at most
 * one item per id, and serves their views by position.
 */
package o

import android.view.View
import com.bp.mobile.bpme.commonlibrary.ui.widget.AdapterLinearLayout
import java.util.ArrayList
import java.util.Collections

class QuestionAdapter(layout: AdapterLinearLayout) : AdapterLinearLayout.Adapter()
{

    private val layout: AdapterLinearLayout
    private val items: ArrayList<ShimmerCard>

    init
    {
        this.items = ArrayList<ShimmerCard>()
        this.layout = layout
    }

    fun addItem(item: ShimmerCard)
    {
        // Dropping any item with the same id first keeps ids unique and detaches that item's old
        // view from the layout.
        this.removeItem(item)
        this.items.add(item)
        if (this.items.size > 1)
        {
            val comparator = QuestionOrderComparator()
            if (this.items.size > 1)
            {
                // Collections.sort is stable, so items with equal order keep their insertion
                // sequence.
                Collections.sort(this.items, comparator)
            }
        }
    }

    fun removeItem(item: ShimmerCard)
    {
        for (existing in this.items)
        {
            if (existing.id == item.id)
            {
                this.layout.removeView(existing.view)
                this.items.remove(existing)
                // Stopping right after the removal avoids the ConcurrentModificationException the
                // for-each iterator would throw on its next step.
                break
            }
        }
    }

    fun findItem(id: Int): ShimmerCard?
    {
        for (item in this.items)
        {
            if (item.id == id)
            {
                return item
            }
        }
        return null
    }

    override val count: Int
        get() = this.items.size

    override fun getView(position: Int): View
    {
        // Positions follow the sorted list, so views come out in ascending order.
        return this.items[position].view!!
    }
}
