/*
 * Callback object that sets the `MediaBrowserCompat$MediaItem` flag to false on the object
 * returned by the item's IconCompatParcelizer().
 */
package o

import kotlin.jvm.functions.Function1

internal object ClearFlagAction : getAllEvents(1), Function1<onActivityPostResumed, Unit> {
    override fun invoke(item: onActivityPostResumed) {
        clear(item)
    }

    fun clear(item: onActivityPostResumed) {
        item.IconCompatParcelizer().`MediaBrowserCompat$MediaItem` = false
    }
}
