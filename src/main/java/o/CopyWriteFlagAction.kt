/*
 * Callback object that sets write on the item's IconCompatParcelizer() result to the
 * `MediaBrowserCompat$SearchResultReceiver` value read from that same method's result.
 */
package o

import kotlin.jvm.functions.Function1

internal object CopyWriteFlagAction : getAllEvents(1), Function1<onActivityPostResumed, Unit> {
    override fun invoke(item: onActivityPostResumed) {
        copySearchFlag(item)
    }

    fun copySearchFlag(item: onActivityPostResumed) {
        item.IconCompatParcelizer().write = item.IconCompatParcelizer().`MediaBrowserCompat$SearchResultReceiver`
    }
}
