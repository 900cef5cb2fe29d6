/*
 * Callback object that sets the `MediaBrowserCompat$SearchResultReceiver` flag to false on the
 * item's IconCompatParcelizer() result, leaving the other flags as they are.
 */
package o

import kotlin.jvm.functions.Function1

internal object ClearSearchFlagAction : getAllEvents(1), Function1<onActivityPostResumed, Unit> {
    override fun invoke(item: onActivityPostResumed) {
        clearSearchFlag(item)
    }

    fun clearSearchFlag(item: onActivityPostResumed) {
        item.IconCompatParcelizer().`MediaBrowserCompat$SearchResultReceiver` = false
    }
}
