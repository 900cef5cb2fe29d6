/*
 * Callback object that copies the search flag into the write flag of the item's
 * IconCompatParcelizer() result; RemeasureAction runs it after a successful measurement.
 */
package o

import kotlin.jvm.functions.Function1

internal object CopyFlagAction : getAllEvents(1), Function1<onActivityPostResumed, Unit> {
    override fun invoke(item: onActivityPostResumed) {
        copySearchFlag(item)
    }

    fun copySearchFlag(item: onActivityPostResumed) {
        item.IconCompatParcelizer().write = item.IconCompatParcelizer().`MediaBrowserCompat$SearchResultReceiver`
    }
}
