package common

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.CmsClient
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.cmslibrary.ui.tiles.TilesLayoutState
import core.AppContextHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import o.LocaleResolver
import o.TilesContainerQuery

/** Child view lookup of the view-binding library, as the tiles layout names it. */
typealias ViewFinder = androidx.viewbinding.ViewBindings

/** View models created on first use, as the tiles layout names them. */
typealias ViewModelLocator = shared.LazyViewModels

/** The views of layout tiles_layout. */
class TilesBinding(
    val root: ConstraintLayout,
    val error: TextView,
    val errorContainer: ConstraintLayout,
    val errorMessage: TextView,
    val iconError: AppCompatImageView,
    val progress: ProgressBar,
    val retry: TextView,
    val tiles: RecyclerView
)

/**
 * Loads a tiles screen (the CMS tiles container published for a screen name, tag "aus"): its page
 * title and tiles. A failed fetch or a screen without a container gives an empty tile list.
 */
class TilesViewModel : MvvmViewModel<TilesLayoutState> {

    val titleLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val tilesLiveData = MutableLiveData<List<TilesContainerQuery.Tile>>()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var loading: Job? = null

    fun loadScreen(screenName: String) {
        loading?.cancel()
        loadingLiveData.postValue(true)
        loading = scope.launch {
            val container = try {
                val locale = LocaleResolver.resolve(AppContextHolder.instance!!.provider!!.provideContext())
                val query = TilesContainerQuery(locale, "aus", false, screenName)
                CmsClient.apolloClient.query(query).execute().data?.result?.items?.firstOrNull()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            container?.pageTitle?.let { titleLiveData.postValue(it) }
            tilesLiveData.postValue(container?.tilesCollection?.tiles ?: emptyList())
            loadingLiveData.postValue(false)
        }
    }

    override fun saveState(): TilesLayoutState = TilesLayoutState()

    override fun restoreState(state: TilesLayoutState?) {}

    override fun release() {
        loading?.cancel()
    }
}

/** The tiles of one screen: headers, and large or small tiles with their title and description. */
class TilesAdapter(private val context: Context, private val screenName: String) :
    ListAdapter<TilesContainerQuery.Tile, TilesAdapter.TileHolder>(Diff) {

    var logger: ((String) -> Unit)? = null

    class TileHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tile_title)
        val description: TextView = view.findViewById(R.id.tile_description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder =
        TileHolder(LayoutInflater.from(context).inflate(R.layout.item_tile, parent, false))

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        val tile = getItem(position)
        val title = tile.asHeader?.text ?: tile.asLargeTile?.title ?: tile.asSmallTile?.title
        val description = tile.asLargeTile?.description ?: tile.asSmallTile?.description
        holder.title.text = title ?: ""
        holder.description.text = description ?: ""
        holder.description.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        (tile.asLargeTile?.backgroundColor ?: tile.asSmallTile?.backgroundColor)?.let {
            runCatching { holder.itemView.setBackgroundColor(Color.parseColor(it)) }
        }
        logger?.invoke("$screenName: ${tile.__typename} $title")
    }

    private object Diff : DiffUtil.ItemCallback<TilesContainerQuery.Tile>() {
        override fun areItemsTheSame(old: TilesContainerQuery.Tile, new: TilesContainerQuery.Tile) = old == new
        override fun areContentsTheSame(old: TilesContainerQuery.Tile, new: TilesContainerQuery.Tile) = old == new
    }
}
