package app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException
import o.AFInAppEventParameterName
import o.FilterPreferences
import o.ImageRequest
import o.StationMapInteractor
import o.getAppPreferences

// The parts that app/FacilitiesFragment.kt (a station's facilities, another version's station details screen) and its
// adapters (app/FuelGradeAdapter.kt, app/FuelGradeViewHolder.java) name. Nothing in the tree opens the screen.

/**
 * The station details screens' base (FacilitiesFragment's `BaseFragment`): the facilities layout, its progress view
 * and the states its presenter reports.
 */
abstract class StationDetailsFragment : BaseFragment<BasePresenter>() {

    /** The last state shown with [showState]'s isRememberFlow, kept for the screen's flow. */
    var rememberedState: ViewState? = null
        private set

    /** How many of the facility filters the presenter found chosen (0: none); -1 once the labels could not load. */
    var selectedCount = 0
        private set

    val progress: View
        get() = requireView().findViewById(R.id.progress)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_facilities, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basePresenter.initView(this)
    }

    /** A state is being shown: the progress shows until the screen's content replaces it. */
    open fun showState(state: ViewState, isRememberFlow: Boolean) {
        if (isRememberFlow) {
            rememberedState = state
        }
        progress.visibility = View.VISIBLE
    }

    open fun trackFailure() {
        selectedCount = -1
        progress.visibility = View.GONE
    }

    open fun trackCount(count: Int) {
        selectedCount = count
    }

    open fun trackEmpty() {
        selectedCount = 0
    }
}

/** The facilities screen as its presenter drives it. */
interface FacilitiesView : BaseView {
    fun showState(state: ViewState, isRememberFlow: Boolean)
    fun showFuelGrades(fuelGradesList: String?)
    fun showFacilities(facilities: String?)
    fun trackFailure()
    fun trackCount(count: Int)
    fun trackEmpty()
}

/** Opens the links of a details screen. */
interface UrlCallback

/** The links of a details screen, opened from its activity. */
class DefaultUrlCallback(val activity: FragmentActivity?) : UrlCallback

/** A station details presenter: its screen ([callback]), the filter choice it keeps under [selectionKey]. */
abstract class BaseDataPresenter<V : BaseView>(
    activity: FragmentActivity?,
    view: V,
    protected val urlCallback: UrlCallback,
    protected val schedulerProvider: BaseSchedulerProvider
) : BasePresenter {

    protected var callback: V = view

    protected val selectionKey = "station_facilities"

    /** Code to chosen, for every product and facility code the catalogue knows. */
    protected val checkedState = HashMap<String, Boolean>()

    init {
        activity?.applicationContext?.let { Config.context = it }
    }

    override fun initView(view: BaseView) {
        @Suppress("UNCHECKED_CAST")
        callback = view as V
    }

    override fun destroy() = Unit

    override fun registerAppScreenViewedEvent(context: Context) = Unit
}

/** What the facilities presenter offers: the labels of the chosen codes, the available ones, the saved choice. */
interface DataLoader {
    fun joinSelected(httpKeys: MutableList<String>?, groups: Map<String, String>): StringBuilder
    fun loadLabels(labels: MutableList<String>?)
    fun joinOrdered(httpKeys: MutableList<String>?, groups: Map<String, String>?, fuelGradesList: List<String>?): StringBuilder
    fun filterAvailable(bpdKeys: List<String>?): List<String>
    fun loadSelection(): ArrayList<String>?
}

/** The station names' configuration: [load] reads the product and facility names into the shared catalogue. */
object Config {
    var context: Context? = null

    @JvmStatic
    fun load() {
        val context = context ?: return
        if (ImageRequest.instance == null) {
            ImageRequest.instance = ImageRequest()
        }
        val interactor = StationMapInteractor(context)
        if (ImageRequest.instance.productNames == null) interactor.loadProducts()
        if (ImageRequest.instance.facilityNames == null) interactor.loadFacilities()
    }
}

/**
 * The facilities screen's filter choice: code to chosen, in preferences named by the selection's key; [get] starts
 * from the station finder's chosen filters ([SOURCE]) while nothing is saved under the key.
 */
object SelectionStore {
    const val SOURCE = FilterPreferences.KEY_SELECTED_FILTERS

    private fun prefs(key: String) = Config.context?.getSharedPreferences(key, Context.MODE_PRIVATE)

    @JvmStatic
    fun get(key: String, source: String): List<String>? {
        val saved = prefs(key)?.all ?: return null
        if (saved.isEmpty()) {
            return Config.context?.getAppPreferences()?.getStringSet(source, null)?.toList()
        }
        return saved.filterValues { it == true }.keys.toList()
    }

    @JvmStatic
    fun load(key: String): Set<String> = prefs(key)?.all?.keys ?: emptySet()

    @JvmStatic
    fun store(key: String, item: String, selected: Boolean) {
        prefs(key)?.edit()?.putBoolean(item, selected)?.apply()
    }

    @JvmStatic
    fun isSelected(key: String, item: String): Boolean = prefs(key)?.getBoolean(item, false) ?: false
}

/** The filters the facilities screen chooses by default. */
object FacilityFilters {
    /** The fuels (the stations API's product codes) chosen until the user unticks them. */
    enum class FuelOption(val key: String) {
        UNLEADED_91("ULP91"),
        ULTIMATE_98("PULP98"),
        UNLEADED_E10("E10"),
        DIESEL("DSL"),
        LPG("LPG")
    }
}

/**
 * The app's shared state: which codes are chosen (code to chosen), shared with the station finder's presenter; an
 * instance holds the rewards cards' session parts (app/LoyaltyCards.kt).
 */
class AppState : LoyaltyCardsState() {
    companion object {
        var selectedStates: Map<String, Boolean>
            get() = AFInAppEventParameterName.filterSelection
            set(value) {
                AFInAppEventParameterName.filterSelection = value
            }

        @JvmField
        var instance: AppState? = null

        fun get(): AppState {
            if (instance == null) instance = AppState()
            return instance!!
        }
    }
}

/**
 * The BP Rewards facilities and default fuel filters: LaunchDarkly flag `enable-bpr-unlocked-facilities` (off by
 * default). [load] reads it, [isEnabled] answers what was read.
 */
object FeatureFlags {
    private var enabled = false

    @JvmStatic
    fun load() {
        enabled = try {
            LDClient.get().boolVariation("enable-bpr-unlocked-facilities", false)
        } catch (e: LaunchDarklyException) {
            false
        }
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}

/** Text clean-up of the facilities screen. */
object StringUtils {
    /** The text's lines, trimmed, without the empty ones (none: an empty text). */
    @JvmStatic
    fun clean(text: String?): String =
        text.orEmpty().lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n")
}

/** One fuel grade a station sells: its name ([type]), its code ([title]) and its icon. */
open class FuelGradeItem(@JvmField val type: String, @JvmField val title: String, @JvmField val imageRes: Int) {
    /** What the icon says to accessibility: the grade's name. */
    val description: String
        get() = type
}

/** The fuel grade adapter's name for its items. */
typealias FuelGrade = FuelGradeItem

/** A row that binds one item: the base binding names the row after its item. */
abstract class BaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(obj: Any?)

    open fun bindItem(item: FuelGradeItem) {
        itemView.contentDescription = item.description
        itemView.tag = item.title
    }
}
