package o

import android.content.Context
import android.net.Uri
import app.UriOpener

/** Opens a link in the app that handles it (a browser, or this app for its own links). */
object LinkOpener {

    fun open(context: Context, uri: Uri) {
        UriOpener.open(uri, context)
    }
}
