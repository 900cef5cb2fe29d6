package app

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.google.gson.Gson
import com.google.gson.internal.Primitives

// The station list (StationListFragment.java: the saved favourite stations): its contract, presenter and adapter.

interface StationListView : BaseView {
    fun setUpToolbar()
    fun navigateBack()
}

interface StationClickListener {
    fun onStationClicked(station: Station)
    fun onRemoveStation(station: Station)
}

interface StationListPresenter : BasePresenter {
    fun loadStations()
    fun openStation(station: Station)
    fun removeStation(station: Station, stations: MutableList<Station>)
}

/**
 * The list's presenter: the screen's app bar; a station tapped opens the station finder on it (its position saved as
 * the finder's last position); a station removed leaves the favourites (and the list; none left: the screen closes).
 */
class StationListPresenterImpl(private val listView: StationListView) : BasePresenterImpl<StationListView>(), StationListPresenter {
    override val view: StationListView get() = listView

    private fun context(): Context? = (listView as? androidx.fragment.app.Fragment)?.context

    override fun loadStations() {
        listView.setUpToolbar()
    }

    override fun openStation(station: Station) {
        val context = context() ?: return
        PreferenceUtils.putString(context, "last_known_location_lat", station.lat.toString())
        PreferenceUtils.putString(context, "last_known_location_long", station.lon.toString())
        listView.navigateBack()
    }

    override fun removeStation(station: Station, stations: MutableList<Station>) {
        val context = context() ?: return
        val favourites = HashSet(PreferenceUtils.getStringSetOrEmpty(context, PreferenceUtils.KEY_FAVOURITE_STATIONS))
        favourites.remove(station.id)
        PreferenceUtils.putSet(context, PreferenceUtils.KEY_FAVOURITE_STATIONS, favourites.ifEmpty { null })
        PreferenceUtils.remove(context, station.id ?: return)
        stations.remove(station)
        if (stations.isEmpty()) listView.navigateBack()
    }
}

/** The favourite stations, one row each: name, address, today's opening and a remove button. */
class StationAdapter(
    private val context: Context?,
    @JvmField val stations: MutableList<Station>,
    private val listener: StationClickListener
) : RecyclerView.Adapter<StationAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name_text_view)
        val address: TextView = view.findViewById(R.id.address_text_view)
        val openUntil: TextView = view.findViewById(R.id.open_until_text_view)
        val delete: ImageView = view.findViewById(R.id.delete_image_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_station, parent, false))

    override fun getItemCount() = stations.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val station = stations[position]
        val context = holder.itemView.context
        holder.name.text = StationUiUtils.getStationName(station, context)
        holder.address.text = AddressFormatter.format(station.loc.street, station.loc.city, station.loc.pc)
        holder.openUntil.text = StationUiUtils.getOpeningStatusText(context, StationUiUtils.getOpeningStatus(station.hours))
        holder.delete.setOnClickListener {
            listener.onRemoveStation(station)
            notifyDataSetChanged()
        }
        holder.itemView.setOnClickListener { listener.onStationClicked(station) }
    }
}

/** The app bar as the station list sets it. */
class ComponentHolder {
    @JvmField
    val toolbarProvider = AppComponents.ToolbarManagerProvider()

    companion object {
        @JvmField
        var instance: ComponentHolder? = null
    }
}

/** A primitive type's boxed class (Gson's Primitives). */
object BoxedTypes {
    @JvmStatic
    fun <T> wrap(type: Class<T>): Class<T> = Primitives.wrap(type)
}

/** The integrity blocks' name decoder state (the decoders' loop state, and the two halves of a block). */
class CipherState : DecodeState() {

    @JvmField
    var left = 0

    @JvmField
    var right = 0

    /** The pair-wise decoder's two letters and their table places (app/TransactionDetailsFragment.kt). */
    @JvmField var first = '\u0000'
    @JvmField var second = '\u0000'
    @JvmField var firstRow = 0
    @JvmField var firstColumn = 0
    @JvmField var secondRow = 0
    @JvmField var secondColumn = 0

    companion object {
        /** Reverses the round keys in place (decryption runs the rounds backwards). */
        @JvmStatic
        fun mixKey(keys: IntArray) = keys.reverse()

        /** The decoder's round function; the hidden tables are not in the tree, so it passes the value on. */
        @JvmStatic
        fun feistel(value: Int): Int = value
    }
}
