@file:Suppress("FunctionName")

package o

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.UriOpener
import kotlinx.coroutines.CoroutineScope

/*
 * The names BaseHomeFragment's CMS tiles section (CMSTilesSection, from o/BusySendingController.8.kt) calls: the load of
 * the home's tiles container and the composable that lists its tiles.
 */

/** Loads the CMS's tiles for the home (the section's effect). */
fun PayloadServiceTilesLaunchBlock(viewModel: HomeViewModel, unused: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.loadCmsTiles()
}

/** The tiles section: the CMS tiles container's headers and tiles, in its order; nothing while there are none. */
object MediaElseKt {
    fun tilesSection(tiles: List<TilesContainerQuery.Tile>?, composer: Composer, changed: Int) =
        composer.call { HomeCmsTiles(tiles.orEmpty()) }
}

@Composable
private fun HomeCmsTiles(tiles: List<TilesContainerQuery.Tile>) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        for (tile in tiles) {
            val header = tile.asHeader
            if (header != null) {
                Text(header.text.orEmpty(), Modifier.padding(top = 16.dp, bottom = 8.dp).testTag("testTag_home_cms_header"),
                    fontSize = 18.sp, fontWeight = FontWeight.Bold)
                continue
            }
            val large = tile.asLargeTile
            val small = tile.asSmallTile
            val title = large?.title ?: small?.title ?: continue
            val description = large?.description ?: small?.description
            val link = large?.redirectUrl ?: small?.redirectUrl
            val background = colour(large?.backgroundColor ?: small?.backgroundColor) ?: Color.White
            // A tile leads to its redirect address (a web page or one of the app's links).
            Column(
                Modifier.fillMaxWidth().padding(vertical = 4.dp).background(background)
                    .clickable(enabled = link != null) { UriOpener.open(Uri.parse(link), context) }
                    .padding(16.dp)
            ) {
                Text(title, Modifier.testTag("testTag_home_cms_tile_title"), fontWeight = FontWeight.Bold,
                    color = colour(large?.primaryColor ?: small?.primaryColor) ?: Color.Unspecified)
                if (!description.isNullOrEmpty()) {
                    Text(description, Modifier.testTag("testTag_home_cms_tile_description"),
                        color = colour(large?.descriptionTextColor ?: small?.descriptionTextColor) ?: Color.Unspecified)
                }
            }
        }
    }
}

/** A CMS colour ("#RRGGBB"); null when absent or not a colour. */
private fun colour(code: String?): Color? =
    code?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
