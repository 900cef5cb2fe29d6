/*
 * Function over collectPrefetchPositionsForLayoutState that adds "weight" and then "fill", each
 * built by findOneVisibleChild from the stored values, to
 * MediaBrowserCompat$CustomActionResultReceiver.IconCompatParcelizer.
 */
package o

import kotlin.Unit

class WeightFillApplier(
    val weight: Float,
    val fill: Boolean,
) : Function1<collectPrefetchPositionsForLayoutState, Unit> {
    override fun invoke(x: collectPrefetchPositionsForLayoutState) {
        with(x) {
            `MediaBrowserCompat$CustomActionResultReceiver`.IconCompatParcelizer.add(findOneVisibleChild("weight", weight))
            `MediaBrowserCompat$CustomActionResultReceiver`.IconCompatParcelizer.add(findOneVisibleChild("fill", fill))
        }
    }
}
