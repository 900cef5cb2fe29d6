/*
 * Zero-argument task that, when invoked, calls read with the stored Long on the
 * `MediaBrowserCompat$MediaItem` reached through the owner.
 */
package o

import kotlin.jvm.functions.Function0

internal class ReadItemTask(
    private val owner: AudioAttributesCompatParcelizer,
    private val value: Long
) : getAllEvents(0), Function0<Unit> {
    override fun invoke() {
        readOuter()
    }

    fun readOuter() {
        owner.IconCompatParcelizer_3.`ParcelableVolumeInfo$1`.`MediaBrowserCompat$MediaItem`.read(value)
    }
}
