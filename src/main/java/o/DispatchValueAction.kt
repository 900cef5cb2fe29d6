/*
 * Zero-argument task that sends the Long and Float given at construction to one of two static
 * entry points on CustomActionResultReceiver_2, with the owner's nested
 * `MediaBrowserCompat$MediaItem` as the LiveData target.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class DispatchValueAction(
    private val function: Function1<isAdded, Unit>?,
    private val owner: AudioAttributesCompatParcelizer,
    private val value: Long,
    private val scalar: Float
) : getAllEvents(0), Function0<Unit> {
    override fun invoke() {
        LiveData.CustomActionResultReceiver.RemoteActionCompatParcelizer
        // A null function selects IconCompatParcelizer, which takes no callback; a non-null one
        // selects write, which receives it as a fourth argument.
        if (function == null) {
            // The cast to LiveData throws ClassCastException if the nested value is of another
            // type.
            LiveData.CustomActionResultReceiver.CustomActionResultReceiver_2.IconCompatParcelizer(
                owner.IconCompatParcelizer_3.`ParcelableVolumeInfo$1`.`MediaBrowserCompat$MediaItem` as LiveData,
                value,
                scalar
            )
        } else {
            LiveData.CustomActionResultReceiver.CustomActionResultReceiver_2.write(
                owner.IconCompatParcelizer_3.`ParcelableVolumeInfo$1`.`MediaBrowserCompat$MediaItem` as LiveData,
                value,
                scalar,
                function
            )
        }
    }
}
