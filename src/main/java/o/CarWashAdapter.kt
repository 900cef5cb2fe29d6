/*
 * Wraps a list of CarWashData in CarWashItem tiles and shows them in a RecyclerView, flagging each
 * tile whose id matches CarWashRegistry.current(). Each CarWashViewHolder looks up its views once,
 * and when layoutMode is 3 at creation it also moves the icon and a guideline. Binding sets the
 * amount, title, icon tint, check mark and background from the item's useBinderMode, and sends
 * clicks to the constructor's ItemBinder. setItems rebuilds the list, then marks the tile at
 * selectedIndex.
 */
package o

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.payforfuellibrary.ui.carwash.SquareRelativeLayout
import java.math.RoundingMode

/**
 * The init block has to call updateItems, because items is lateinit and getItemCount would throw
 * before it is assigned.
 */
class CarWashAdapter(items: List<CarWashData>, binder: ItemBinder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val binder: ItemBinder

    lateinit var items: MutableList<CarWashItem>
    /**
     * Only read when a view holder is created, so a change affects holders created later, not ones
     * already on screen.
     */
    var layoutMode: Int? = null

    init {
        this.binder = binder
        updateItems(items)
    }

    // Wraps each entry and marks the one matching the current selection
    fun updateItems(carWashList: List<CarWashData>) {
        // Builds a new list instead of clearing the old one, and no notify call is made here.
        items = ArrayList()
        for (carWashData in carWashList) {
            // Queried for each entry; when it returns null, every entry is added with a false
            // flag.
            val callback = CarWashRegistry.current()
            if (null != callback) {
                items.add(CarWashItem(carWashData, carWashData.id == callback.id))
            } else {
                items.add(CarWashItem(carWashData, false))
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val carWashViewHolder = viewHolder as CarWashViewHolder
        val item = items[position]
        val itemBinder = binder
        carWashViewHolder.item = item
        item.useBinderMode = item.useBinderMode
        carWashViewHolder.amountText.text = java.lang.String.format("", *arrayOf(CarWashFormatter.format(carWashViewHolder.item.amount, RoundingMode.HALF_UP)))
        carWashViewHolder.titleText.text = TitleFormatter.format(if (carWashViewHolder.item.title != null) carWashViewHolder.item.title!!.trim() else "")
        carWashViewHolder.typeImage.setImageResource(carWashViewHolder.item.iconRes)
        // useBinderMode drives the tint, the check mark and the background together; INVISIBLE
        // keeps the check mark's space, so the tile does not change size.
        carWashViewHolder.typeImage.setColorFilter(if (carWashViewHolder.item.useBinderMode) ContextCompat.getColor(carWashViewHolder.itemView.context, R.color.payment_confirm) else ContextCompat.getColor(carWashViewHolder.itemView.context, R.color.fuel_payment_bottom_button_stroke))
        carWashViewHolder.checkImage.visibility = if (carWashViewHolder.item.useBinderMode) View.VISIBLE else View.INVISIBLE
        carWashViewHolder.parent.setBackgroundColor(if (carWashViewHolder.item.useBinderMode) ContextCompat.getColor(carWashViewHolder.itemView.context, R.color.payment_confirm) else Color.TRANSPARENT)
        // Set again on every bind, and reads the holder's current item when tapped, so a recycled
        // holder reports the item it now shows.
        carWashViewHolder.itemView.setOnClickListener { itemBinder.onClick(carWashViewHolder.item) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CarWashViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_card_car_wash, viewGroup, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CarWashViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemBinder {
        val amountText: TextView
        val checkImage: ImageView
        lateinit var item: CarWashItem
        @JvmField
        val parent: SquareRelativeLayout
        val titleText: TextView
        val typeImage: ImageView

        init {
            parent = itemView.findViewById<View>(R.id.parent_holder) as SquareRelativeLayout
            titleText = itemView.findViewById(R.id.car_wash_title_text_view)
            amountText = itemView.findViewById(R.id.car_wash_amount_text_view)
            typeImage = itemView.findViewById(R.id.car_wash_type_image_view)
            checkImage = itemView.findViewById(R.id.car_wash_check_image_view)
            // Only the value 3 changes the layout: the icon's vertical bias becomes 0.3 and the
            // guideline sits at 60%. Null or any other value keeps the inflated constraints.
            if (layoutMode != null && layoutMode == 3) {
                val constraintSet = ConstraintSet()
                val constraintLayout = itemView.findViewById<View>(R.id.constraint_parent) as ConstraintLayout
                constraintSet.clone(constraintLayout)
                constraintSet.setVerticalBias(R.id.car_wash_type_image_view, 0.3f)
                constraintSet.setGuidelinePercent(R.id.horizontal_guideline, 0.6f)
                constraintSet.applyTo(constraintLayout)
            }
        }

        override fun onClick(carWashItem: CarWashItem) {
            binder.onClick(carWashItem)
        }
    }

    /** The tile to show chosen with the next [setItems] (SelectCarWashFragment sets it first); -1: none. */
    var selectedIndex: Int = -1

    /** The tiles as the select-your-car-wash screen reads them. */
    val carWashItems: List<CarWashItem>
        get() = items

    /** Shows [carWashList], the one at [selectedIndex] chosen. */
    @JvmName("showItems")
    fun setItems(carWashList: List<CarWashData>) {
        updateItems(carWashList)
        // An index outside the list, including the default -1 or any index on an empty list, marks
        // nothing.
        if (selectedIndex in items.indices) items[selectedIndex].isSelected = true
    }

    companion object
}
