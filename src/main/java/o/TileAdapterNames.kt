package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.AnalyticsTracker
import app.EventLogger
import app.UriOpener

/**
 * The names o/TileAdapter.kt (the CMS tiles view's adapter, cmslibrary/ui/tiles/TilesLayout.kt) calls. Its rows come from
 * the CMS tiles container (common/Tiles.kt: TilesContainerQuery.Tile.toHeaderTile).
 */
data class HeaderTile(
    val header: Header? = null,
    val tile: Tile? = null,
    val tileWithImage: TileWithImage? = null,
    val content: String? = null
) {
    data class Header(val title: String?)

    data class ImageItem(val url: String?)

    data class Tile(
        val title: String?,
        val content: String?,
        val background: String?,
        val titleColor: String?,
        val contentColor: String?,
        val imageItem: ImageItem?,
        val arrowVisible: Boolean?,
        val entryClick: String?,
        val tileScreen: String?,
        val clickUrl: String?
    )

    data class TileWithImage(
        val text1: String?,
        val text2: String?,
        val backgroundColor: String?,
        val text1Color: String?,
        val text2Color: String?,
        val image: ImageItem?,
        val clickTileId: String?,
        val clickScreen: String?,
        val clickUrl: String?
    )
}

/** A tile's analytics event: a tap is reported as the current screen's button click, else as a plain event. */
object EVENTS {
    @JvmStatic
    fun sendEvent(name: String, context: Context, click: Boolean) {
        if (click) AnalyticsTracker.trackButtonClick(name, context) else EventLogger.logEvent(context, name)
    }
}

/** The analytics screen a tile leads to: logged as viewed; a web page's screen left again once the browser opened. */
object JumpPage {
    @JvmStatic
    fun logAndJump(screen: String, context: Context) = AnalyticsTracker.trackScreen(screen, context)

    /** [screen] is no longer the one shown: the screen before it is current again. */
    @JvmStatic
    fun remove(screen: String) {
        if (AnalyticsTracker.currentScreenName == screen) AnalyticsTracker.updateCurrentScreen(AnalyticsTracker.previousScreenName)
    }

    /** The current screen (the one under [context]) is reported as viewed again. */
    @JvmStatic
    fun add(context: Context) = AnalyticsTracker.trackViewedScreen(context)
}

/** The app's own links (the tiles' in-app scheme): opened by the app's link activity, not a browser. */
object DeepLinkHandler {
    @JvmStatic
    fun openAttachment(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/** Opens a web address (the browser, or the app's sign-in page in the app). */
fun Uri.openUri(context: Context) = UriOpener.open(this, context)
