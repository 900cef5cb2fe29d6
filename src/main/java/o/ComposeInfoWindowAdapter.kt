/*
 * Implements the Google Maps info window adapter by asking a caller-supplied function for content
 * per marker and rendering its composable into a new ComposeView. Both callbacks follow one path:
 * fetch the content, return null if it or the needed slot is missing, create a view, set its
 * parent composition context and content, then detach it from the map view.
 */
package o

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker

/**
 * an InfoWindowAdapter which inflates content from `@Composable` functions
 *
 * @param markerContent function which returns the info window content for a given [Marker]
 */
class ComposeInfoWindowAdapter(
    private val mapView: MapView,
    private val markerContent: (Marker) -> MarkerInfoWindowContent?
) : GoogleMap.InfoWindowAdapter {

    private fun createComposeView(): ComposeView {
        val context = mapView.context
        val composeView = ComposeView(context)
        // The view is attached to the map view before content is set, and attachCompose removes it
        // again before it is returned.
        mapView.addView(composeView)
        return composeView
    }

    override fun getInfoContents(marker: Marker): View? {
        val content = markerContent(marker) ?: return null
        val infoContents = content.contents ?: return null

        val composeView = createComposeView()
        return composeView.attachCompose(composeView, content.compositionContext) {
            infoContents(marker)
        }
    }

    /**
     * The map calls this first; a null result makes it fall back to getInfoContents inside the
     * default frame.
     */
    override fun getInfoWindow(marker: Marker): View? {
        val content = markerContent(marker) ?: return null
        val infoWindow = content.infoWindow ?: return null

        val composeView = createComposeView()
        return composeView.attachCompose(composeView, content.compositionContext) {
            infoWindow(marker)
        }
    }

    private fun ComposeView.attachCompose(
        composeView: ComposeView,
        compositionContext: CompositionContext?,
        content: @Composable () -> Unit
    ): ComposeView =
        composeView.apply {
            setParentCompositionContext(compositionContext)
            setContent(content)
            (parent as? MapView)?.removeView(composeView)
        }
}
