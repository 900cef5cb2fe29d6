/*
 * Logs a Firebase select_content event carrying a SelectedContent's id, name and type, plus the
 * opened shortcut when ShortcutTracker reports one.
 */
package app

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object SelectContentLogger {
    @JvmStatic
    fun logSelectContent(context: Context, content: SelectedContent) {
        val bundle = Bundle()
        bundle.putString("item_id", content.itemId)
        bundle.putString("item_name", content.itemName)
        bundle.putString("content_type", content.contentType)
        val shortcut = ShortcutTracker.getOpenedShortcut()
        // With no shortcut the key is left out of the bundle.
        if (shortcut != null) {
            bundle.putString("app_open_via_shortcut", shortcut)
        }
        FirebaseAnalytics.getInstance(context).logEvent("select_content", bundle)
    }
}
