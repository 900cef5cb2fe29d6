package o

import android.content.Context
import android.net.Uri
import app.UriOpener

/** Opens a web address for a screen (UriOpener: the browser, or the app's own screen for its sign-in page). */
object LinkUtils {
    @JvmStatic
    fun openUri(uri: Uri, context: Context) {
        UriOpener.open(uri, context)
    }
}
