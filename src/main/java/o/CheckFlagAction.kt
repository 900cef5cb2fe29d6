/*
 * Callback object that reads the `MediaBrowserCompat$SearchResultReceiver` flag from the item's
 * IconCompatParcelizer() result; RemeasureAction passes it to its visitor before measuring.
 */
package o

import kotlin.jvm.functions.Function1

internal object CheckFlagAction : getAllEvents(1), Function1<onActivityPostResumed, Unit> {
    override fun invoke(item: onActivityPostResumed) {
        checkSearchFlag(item)
    }

    fun checkSearchFlag(item: onActivityPostResumed) {
        val flag = item.IconCompatParcelizer().`MediaBrowserCompat$SearchResultReceiver`
    }
}
