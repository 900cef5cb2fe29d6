/*
 * Attaches a requester to a setDrawerTitle through a composed block that keeps one node per
 * requester in the composer's remembered slot. The block can also add inspector details. The
 * top-level value is built by onActivityPostStarted with a factory that yields null.
 */
@file:JvmName("dump")

package o

@get:JvmName("MediaBrowserCompat\$CustomActionResultReceiver")
val write = onActivityPostStarted<callStartTransitionListener?> { null }

fun setDrawerTitle.write(requester: getTargetFragment): setDrawerTitle {
    // Inspector details are only built while inspection is enabled
    val inspectorInfo: (collectPrefetchPositionsForLayoutState) -> Unit =
        if (computeHorizontalScrollExtent.read()) {
            { info ->
                info.`MediaBrowserCompat$CustomActionResultReceiver`.IconCompatParcelizer.add(
                    findOneVisibleChild("focusRequester", requester)
                )
            }
        } else {
            // With inspection off, the value from computeHorizontalScrollExtent is used and no
            // lambda is built.
            computeHorizontalScrollExtent.`MediaBrowserCompat$CustomActionResultReceiver`()
        }
    return setDrawerLockMode.RemoteActionCompatParcelizer(this, inspectorInfo) { _: setDrawerTitle, composer: onStopNestedScroll, _: Int ->
        composer.`MediaBrowserCompat$CustomActionResultReceiver`(-307396750)
        val tracer = removePreDrawListener.IconCompatParcelizer
        if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
            AnalyticsDatabase_Impl.write("androidx.compose.ui.focus.focusRequester.<anonymous> (FocusRequesterModifier.kt:134)", "")
        }
        // The node is kept across recompositions until the requester changes
        composer.`MediaBrowserCompat$CustomActionResultReceiver`(1157296644)
        val keyChanged = composer.RemoteActionCompatParcelizer(requester)
        var node = composer.`MediaSessionCompat$QueueItem`()
        // A new node is also made when the slot still holds the marker returned by
        // onStopNestedScroll.write.RemoteActionCompatParcelizer().
        if (keyChanged || node === onStopNestedScroll.write.RemoteActionCompatParcelizer()) {
            node = callStartTransitionListener(requester)
            composer.read(node)
        }
        // Called once for each of the two keyed composer calls above.
        composer.`MediaBrowserCompat$MediaItem`()
        // A slot value of another type, or null, throws here.
        val result = node as callStartTransitionListener
        composer.`MediaBrowserCompat$MediaItem`()
        result
    }
}
