/*
 * Callback object that sets `MediaBrowserCompat$MediaItem` to false on the object returned by the
 * item's IconCompatParcelizer().
 */
package o

import kotlin.jvm.functions.Function1

internal object ClearWriteFlagAction : getAllEvents(1), Function1<onActivityPostResumed, Unit> {
    override fun invoke(item: onActivityPostResumed) {
        clear(item)
    }

    fun clear(item: onActivityPostResumed) {
        item.IconCompatParcelizer().`MediaBrowserCompat$MediaItem` = false
    }
}
