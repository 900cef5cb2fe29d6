package shared

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** One card of a cycling animation (payforfuellibrary/util/cyclingRecyclerView): an icon and a text. */
open class CarouselItem(val icon: Int, val text: Int)

/**
 * The cards of an InfiniteCyclingRecyclerView: the one on show (first), the next (second) and the slot a swap
 * keeps the old first card in (spare). [disposables] holds the cycling's subscriptions.
 */
class CarouselAdapter(val disposables: CompositeDisposable) : RecyclerView.Adapter<CarouselAdapter.Holder>() {
    var first: CarouselItem? = null
    var second: CarouselItem? = null
    var spare: CarouselItem? = null

    /** A card change still under way, and the ones this adapter started. */
    var pending: Disposable? = null
    val tracker: MutableSet<Disposable> = LinkedHashSet()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(parent.width.coerceAtLeast(ViewGroup.LayoutParams.WRAP_CONTENT), ViewGroup.LayoutParams.WRAP_CONTENT)
        text.gravity = Gravity.CENTER_VERTICAL
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = if (position == 0) first else second
        holder.text.text = item?.let { holder.text.context.getString(it.text) } ?: ""
        holder.text.setCompoundDrawablesWithIntrinsicBounds(item?.icon ?: 0, 0, 0, 0)
    }
}
