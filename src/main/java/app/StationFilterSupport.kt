package app

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import o.AFInAppEventParameterName

// The station finder's filter screen (BaseStationFilterFragment.java / StationFilterFragment.java): its contract, its
// presenter and its list of products and facilities.

interface StationFilterView : BaseView {
    fun setupAppBar()
    fun setApplyEnabled(enable: Boolean)
    fun setResetEnabled(enable: Boolean)
    fun closeFilters()
    fun onFiltersReset()
}

/** Told a filter row was tapped (its code). */
interface FilterActionListener {
    fun onFilterClicked(label: String)
}

/** Told the chosen filters were applied. */
fun interface FilterCallback {
    fun onFiltersApplied()
}

interface StationFilterPresenter : BasePresenter {
    fun loadSelectedFilters()
    fun updateButtonStates()
    fun onFilterSelected(code: String)
    fun applyFilters()
    fun resetFilters()
}

/**
 * The filter screen's presenter: the choice starts from the saved one (the app's preferences, the station finder's
 * filter codes); a tapped code is chosen or no longer; apply saves the choice (with the finder's own "mobile_enabled"
 * kept as it was) and closes the screen; reset clears the choice. Apply is on while the choice differs from the saved
 * one, reset while anything is chosen. The rows read the choice from AFInAppEventParameterName.filterSelection.
 */
class StationFilterPresenterImpl(private val filterView: StationFilterView, context: Context) :
    BasePresenterImpl<StationFilterView>(), StationFilterPresenter {
    override val view: StationFilterView get() = filterView
    private val context: Context = context.applicationContext
    private var saved: Set<String> = emptySet()
    private val chosen = LinkedHashSet<String>()

    private fun publish() {
        AFInAppEventParameterName.filterSelection = LinkedHashMap(AFInAppEventParameterName.filterSelection).apply {
            keys.forEach { put(it, it in chosen) }
            chosen.forEach { put(it, true) }
        }
    }

    override fun loadSelectedFilters() {
        saved = PreferenceUtils.getStringSetOrEmpty(context, PreferenceUtils.KEY_STATION_FILTERS) - MOBILE_ENABLED
        chosen.clear()
        chosen.addAll(saved)
        publish()
        filterView.setupAppBar()
    }

    override fun updateButtonStates() {
        filterView.setApplyEnabled(chosen != saved)
        filterView.setResetEnabled(chosen.isNotEmpty())
    }

    override fun onFilterSelected(code: String) {
        if (!chosen.remove(code)) chosen.add(code)
        publish()
        updateButtonStates()
    }

    override fun applyFilters() {
        val kept = PreferenceUtils.getStringSetOrEmpty(context, PreferenceUtils.KEY_STATION_FILTERS).filter { it == MOBILE_ENABLED }
        PreferenceUtils.putStringSet(context, PreferenceUtils.KEY_STATION_FILTERS, chosen + kept)
        saved = LinkedHashSet(chosen)
        filterView.closeFilters()
    }

    override fun resetFilters() {
        chosen.clear()
        publish()
        filterView.onFiltersReset()
        updateButtonStates()
    }

    companion object {
        /** The station finder's own filter (its all / BPme-enabled selector), not one of this screen's rows. */
        const val MOBILE_ENABLED = "mobile_enabled"
    }
}

/** A row of the filter list. */
abstract class FilterListItem

/** A section's title. */
class FilterHeaderItem(val title: String) : FilterListItem()

/** A product or facility: its icon, its name and its code. */
open class FilterOptionItem(val icon: Drawable?, val name: String, val code: String) : FilterListItem()

/** A tapped option row: its check box follows, and the screen is told the option's code. */
class FilterItemClickListener {
    fun onClick(row: View, item: FilterOptionItem, listener: FilterActionListener) {
        row.findViewById<CheckBox>(R.id.filter_option_checkbox)?.toggle()
        listener.onFilterClicked(item.code)
    }
}

/** The filter list: section titles and options, each option checked while AFInAppEventParameterName.filterSelection chooses it. */
class FilterAdapter(
    private val items: List<FilterListItem>,
    private val clicks: FilterItemClickListener,
    private val listener: FilterActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int) = if (items[position] is FilterHeaderItem) 0 else 1

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(parent.context)
            .inflate(if (viewType == 0) R.layout.item_filter_header else R.layout.item_filter_option, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is FilterHeaderItem -> (holder.itemView as TextView).text = item.title
            is FilterOptionItem -> {
                holder.itemView.findViewById<ImageView>(R.id.filter_option_icon).setImageDrawable(item.icon)
                // An option of o/SettingsListFragment.kt's own section names its icon by resource.
                (item as? o.ResourceSettingsItem)?.iconRes?.takeIf { it != -1 }
                    ?.let { holder.itemView.findViewById<ImageView>(R.id.filter_option_icon).setImageResource(it) }
                holder.itemView.findViewById<TextView>(R.id.filter_option_name).text = item.name
                holder.itemView.findViewById<CheckBox>(R.id.filter_option_checkbox).isChecked =
                    AFInAppEventParameterName.filterSelection[item.code] == true
                holder.itemView.setOnClickListener { clicks.onClick(it, item, listener) }
            }
        }
    }
}

/** The app bar as the filter screen sets it. */
class AppBarProvider {
    @JvmField
    val appBar = AppBarRef()

    class AppBarRef {
        fun get() = this

        fun setup(title: String, navigationIcon: Int, background: Int) =
            AppComponents.ToolbarManagerProvider().get().setupToolbar(title, navigationIcon, background)
    }

    companion object {
        @JvmField
        var instance: AppBarProvider? = null
    }
}
