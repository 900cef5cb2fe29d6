/*
 * Zero-argument task that stores an owner and a Long and, when invoked, passes the Long to read()
 * on a field reached through the owner's nested properties.
 */
package o

import kotlin.jvm.functions.Function0

internal class DeferredReadTask(
    private val owner: AudioAttributesCompatParcelizer,
    private val value: Long
) : getAllEvents(0), Function0<Unit> {
    override fun invoke() {
        execute()
    }

    fun execute() {
        // The !! throws NullPointerException if this field is null when the task runs.
        val lambda = owner.IconCompatParcelizer_3.`ParcelableVolumeInfo$1`.`MediaBrowserCompat$MediaItem`.`MediaSessionCompat$ResultReceiverWrapper`!!
        lambda.read(value)
    }
}
