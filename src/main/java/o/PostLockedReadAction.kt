/*
 * Zero-argument task that, when invoked, passes the owner's nested
 * `MediaSessionCompat$ResultReceiverWrapper` value and the stored Long to
 * RemoteActionCompatParcelizer on CustomActionResultReceiver, with null as the third argument.
 */
package o

import kotlin.jvm.functions.Function0

internal class PostLockedReadAction(
    private val owner: AudioAttributesCompatParcelizer,
    private val value: Long
) : getAllEvents(0), Function0<Unit> {
    override fun invoke() {
        lockedRead()
    }

    fun lockedRead() {
        val receiver = LiveData.CustomActionResultReceiver.RemoteActionCompatParcelizer as LiveData.CustomActionResultReceiver
        // The !! throws NullPointerException if that value is null when the task runs.
        val result = owner.IconCompatParcelizer_3.`ParcelableVolumeInfo$1`.`MediaBrowserCompat$MediaItem`.`MediaSessionCompat$ResultReceiverWrapper`!!
        LiveData.CustomActionResultReceiver.RemoteActionCompatParcelizer(result, value, null)
    }
}
