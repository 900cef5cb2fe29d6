/*
 * Zero-argument task that runs one measurement call on the layout node and then reacts to each
 * child of the owner's node whose stored int changed. It first saves each child's
 * PlaybackStateCompat into `ResultReceiver$1` and sets it to Int.MAX_VALUE, runs CheckFlagAction
 * through the visitor, invokes the measurement result, then compares saved and current values per
 * child, and finally runs CopyFlagAction. The saving step must come before the measurement call
 * for the comparison to mean anything.
 */
package o

import kotlin.jvm.functions.Function0

internal class RemeasureAction(
    private val owner: AudioAttributesCompatParcelizer,
    private val visitor: AudioAttributesCompatParcelizer.IconCompatParcelizer,
    private val layoutNode: `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`
) : getAllEvents(0), Function0<Unit> {
    override fun invoke() {
        remeasure()
    }

    fun remeasure() {
        val node = owner.IconCompatParcelizer_3
        // Reset to zero at the start of every pass.
        node.`MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver` = 0
        // children.write is used as the element count and children.read as the backing array; only
        // indices 0 until that count are visited.
        val children = node.`MediaSessionCompat$ResultReceiverWrapper$1`()
        val size = children.write
        // The first loop declares its own i, so this outer i is still 0 when the second loop
        // starts.
        var `i` = 0
        if (size > 0) {
            val content = children.read!!
            var `i` = 0
            do {
                val child = content[i] as `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`
                // Saves the old value for the second loop's comparison; e.g. a child at 3 ends
                // with `ResultReceiver$1` 3 and PlaybackStateCompat Int.MAX_VALUE until something
                // reassigns it.
                child.`ResultReceiver$1` = child.PlaybackStateCompat
                child.PlaybackStateCompat = Int.MAX_VALUE
                // Children marked InLayoutBlock switch to NotUsed; any other marker is kept.
                if (child.`MediaSessionCompat$ResultReceiverWrapper` == `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`._1.InLayoutBlock) {
                    child.`MediaSessionCompat$ResultReceiverWrapper` = `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`._1.NotUsed
                }
            } while (++`i` < size)
        }
        visitor.RemoteActionCompatParcelizer(CheckFlagAction)
        // The cast throws ClassCastException if the node's value is not an animateRemoveImpl.
        val result = (layoutNode.`ParcelableVolumeInfo$1`.IconCompatParcelizer as animateRemoveImpl).`MediaBrowserCompat$MediaItem$1`
        // With no result this throws IllegalStateException, so neither the second loop nor
        // CopyFlagAction runs.
        if (result == null) {
            throw IllegalStateException("Asking for measurement result of unmeasured layout modifier".toString())
        } else {
            result.RemoteActionCompatParcelizer()
            val node = owner.IconCompatParcelizer_3
            val children = node.`MediaSessionCompat$ResultReceiverWrapper$1`()
            val size = children.write
            if (size > 0) {
                val content = children.read!!
                do {
                    val child = content[`i`] as `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`
                    // Only changed children are handled, e.g. saved 3 and now 5, or saved 3 and
                    // still Int.MAX_VALUE.
                    if (child.`ResultReceiver$1` != child.PlaybackStateCompat) {
                        // When node.RatingCompat is set the request moves up: to the grandparent's
                        // PlaybackStateCompat() if the parent's RatingCompat is also set, else by
                        // setting the parent's addContentView; a missing parent or grandparent
                        // skips it.
                        if (node.RatingCompat) {
                            val parent = node.`MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver`()
                            if (parent != null) {
                                if (parent.RatingCompat) {
                                    val grandParent = parent.`MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver`()
                                    if (grandParent != null) {
                                        grandParent.PlaybackStateCompat()
                                    }
                                } else {
                                    parent.addContentView = true
                                }
                            }
                        } else {
                            node.addContentView = true
                        }
                        // Called once per changed child, so several changes call it several times.
                        node.`MediaSessionCompat$QueueItem`()
                        // A value still at Int.MAX_VALUE was not reassigned during the measurement
                        // call, so that child gets `MediaBrowserCompat$SearchResultReceiver`()
                        // called.
                        if (child.PlaybackStateCompat == Int.MAX_VALUE) {
                            child.`MediaBrowserCompat$SearchResultReceiver`()
                        }
                    }
                } while (++`i` < size)
            }
            // Reached only when a measurement result existed.
            visitor.RemoteActionCompatParcelizer(CopyFlagAction)
        }
    }
}
