package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R

/**
 * The rewards cards' list adapter (the name app/LoyaltyCardsFragment.kt and o/RewardCardsFragment.java give it): rows
 * of [Item]s, each a type and a value, shown as one line of text; a row of the Qantas types tells [onQantasClick], the
 * "add a card" row [onAddCardClick]. Its static members are the integrity blocks' name decoder: there is no hidden
 * table in the tree, so they decode nothing.
 */
open class CardListAdapter<T>(items: List<Item<T>>) : RecyclerView.Adapter<CardListAdapter.RowHolder>() {

    /** One row: its [type] (0 a section header; the others a card, a notice or an action) and its value. */
    class Item<T>(@JvmField val type: Int, @JvmField val value: T)

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    var items: List<Item<T>> = items
        private set

    /** In list mode every card type shows as a row; else only the cards. */
    var isCardListMode = false

    var onQantasClick: () -> Unit = {}

    var onAddCardClick: () -> Unit = {}

    /** The row types that open the Qantas account (link, or the linked account). */
    protected open fun isQantasType(type: Int): Boolean = false

    /** The row type that adds a card. */
    protected open fun isAddCardType(type: Int): Boolean = false

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loyalty_card, parent, false) as TextView)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.value?.toString() ?: ""
        holder.text.setOnClickListener(when {
            isQantasType(item.type) -> View.OnClickListener { onQantasClick() }
            isAddCardType(item.type) -> View.OnClickListener { onAddCardClick() }
            else -> null
        })
    }

    override fun getItemCount(): Int = items.size

    companion object {
        /** The integrity blocks' key table: empty (nothing hidden in the tree). */
        @JvmField
        val nameKey: ByteArray = ByteArray(64)

        /** Decodes nothing: [out] keeps no name. */
        @JvmStatic
        fun decryptString(seed: Int, chars: CharArray, key: Char, first: CharArray, second: CharArray, out: Array<Any?>) {
            out[0] = null
        }

        /** Decodes nothing: [out] keeps no name. */
        @JvmStatic
        fun decodeName(length: Short, index: Byte, value: Byte, out: Array<Any?>) {
            out[0] = null
        }
    }
}
