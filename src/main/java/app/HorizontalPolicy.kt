/*
 * Gives callers a horizontal layout policy built from first and second and remembered through
 * scroll. resolve opens two groups and asks scroll about each argument. When neither is flagged
 * and a stored value exists, it returns that value. Otherwise it builds a policy, reusing the
 * file-level instance when both arguments equal their defaults, and stores it with read.
 */
package app

import o.DrawerLayout
import o.ImageFilterButton
import o.MotionHelper
import o.onActivitySaveInstanceState
import o.onStopNestedScroll
import o.setRound
import o.setTransition
import o.setTranslationX
import o.smoothScrollBy
import o.viewRangeUpdate

// Shared policy for the default arrangement and alignment
private val cachedResult: onActivitySaveInstanceState = ImageFilterButton.RemoteActionCompatParcelizer(
    setTransition.Horizontal,
    { reservedRangeStart: Int,
      occluded: IntArray,
      containers: viewRangeUpdate,
      caches: smoothScrollBy,
      adIndexToSubPositionIndex: IntArray ->
        setTranslationX.read().RemoteActionCompatParcelizer(
            caches,
            reservedRangeStart,
            occluded,
            containers,
            adIndexToSubPositionIndex
        )
    },
    setTranslationX.read().`MediaBrowserCompat$CustomActionResultReceiver`(),
    setRound.Wrap,
    MotionHelper.write.RemoteActionCompatParcelizer(
        DrawerLayout.CustomActionResultReceiver.`MediaBrowserCompat$SearchResultReceiver`()
    )
)

fun resolve(
    first: setTranslationX.IconCompatParcelizer,
    second: DrawerLayout.RemoteActionCompatParcelizer,
    scroll: onStopNestedScroll,
): onActivitySaveInstanceState {
    // Opens the function group and the group of the remembered value
    scroll.`MediaBrowserCompat$CustomActionResultReceiver`(-837807694)
    scroll.`MediaBrowserCompat$CustomActionResultReceiver`(511388516)

    // Both checks run inside the pair before the OR, so scroll is asked about second even when
    // first is already flagged.
    val (isFirstContent, isSecondContent) = scroll.RemoteActionCompatParcelizer(
        first
    ) to scroll.RemoteActionCompatParcelizer(
        second
    )
    var result = scroll.`MediaSessionCompat$QueueItem`()
    val isContent = isFirstContent || isSecondContent

    // Reuses the remembered policy while neither key changed
    if (!isContent) {
        // A slot equal to the sentinel from onStopNestedScroll.write holds nothing yet, so the
        // first call falls through and builds a policy even with no key flagged.
        if (result !== onStopNestedScroll.write.RemoteActionCompatParcelizer()) {
            // Each return path calls MediaItem twice to match the two opening calls, so no group
            // is left open.
            scroll.`MediaBrowserCompat$MediaItem`()
            val policy = result as onActivitySaveInstanceState
            scroll.`MediaBrowserCompat$MediaItem`()
            return policy
        }
    }

    // With both arguments at their defaults the shared instance is returned and no new object is
    // built; any other pair gets a fresh policy whose lambda forwards to first with caches moved
    // to the front.
    result = if (first == setTranslationX.read()
        && second == DrawerLayout.CustomActionResultReceiver.`MediaBrowserCompat$SearchResultReceiver`()) cachedResult
    else ImageFilterButton.RemoteActionCompatParcelizer(
        setTransition.Horizontal,
        { reservedRangeStart: Int,
          occluded: IntArray,
          containers: viewRangeUpdate,
          caches: smoothScrollBy,
          adIndexToSubPositionIndex: IntArray ->
            first.RemoteActionCompatParcelizer(
                caches,
                reservedRangeStart,
                occluded,
                containers,
                adIndexToSubPositionIndex
            )
        },
        first.`MediaBrowserCompat$CustomActionResultReceiver`(),
        setRound.Wrap,
        MotionHelper.write.RemoteActionCompatParcelizer(second)
    )
    // Storing the result lets the next call with unflagged keys return it early.
    scroll.read(result)
    scroll.`MediaBrowserCompat$MediaItem`()
    val policy = result as onActivitySaveInstanceState
    scroll.`MediaBrowserCompat$MediaItem`()
    return policy
}
