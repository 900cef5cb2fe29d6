package common

import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.CmsClient
import com.bp.mobile.bpme.cmslibrary.ui.tiles.TilesLayoutState
import core.AppContextHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import o.HeaderTile
import o.LocaleResolver
import o.TilesContainerQuery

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
    val tilesLiveData = MutableLiveData<List<HeaderTile>>()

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
            tilesLiveData.postValue(container?.tilesCollection?.tiles?.map { it.toHeaderTile() } ?: emptyList())
            loadingLiveData.postValue(false)
        }
    }

    override fun saveState(): TilesLayoutState = TilesLayoutState()

    override fun restoreState(state: TilesLayoutState?) {}

    override fun release() {
        loading?.cancel()
    }
}

/** The tiles view's adapter (o/TileAdapter.kt: headers, tiles and tiles with a picture), as TilesLayout names it. */
typealias TilesAdapter = o.TileAdapter

/**
 * A CMS tile as the adapter shows it: a header's text; a large tile (picture above, chevron) as a tile; a small tile as
 * a tile with its picture beside the text. A tile leads to its redirect address and reports its analytics event.
 */
fun TilesContainerQuery.Tile.toHeaderTile(): HeaderTile {
    val large = asLargeTile
    val small = asSmallTile
    return HeaderTile(
        header = asHeader?.let { HeaderTile.Header(it.text) },
        tile = large?.let {
            HeaderTile.Tile(it.title, it.description, it.backgroundColor, it.primaryColor, it.descriptionTextColor,
                it.image?.let { image -> HeaderTile.ImageItem(image.url) }, it.enableChevron, it.clickAnalyticsEventName,
                null, it.redirectUrl)
        },
        tileWithImage = small?.let {
            HeaderTile.TileWithImage(it.title, it.description, it.backgroundColor, it.primaryColor, it.descriptionTextColor,
                it.image?.let { image -> HeaderTile.ImageItem(image.url) }, it.clickAnalyticsEventName, null, it.redirectUrl)
        },
        content = asHeader?.text ?: large?.description ?: small?.description
    )
}
