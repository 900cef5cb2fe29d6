/*
 * Callback object that maps a node to the `MediaBrowserCompat$MediaItem` value of its
 * `MediaDescriptionCompat$1` property, cast to FullLifecycleObserverAdapter.
 */
package o

import kotlin.jvm.functions.Function1

internal object WriteAdapterGetter : getAllEvents(1), Function1<`WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`, FullLifecycleObserverAdapter> {
    override fun invoke(layoutNode: `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`): FullLifecycleObserverAdapter {
        return adapter(layoutNode)
    }

    fun adapter(layoutNode: `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`): FullLifecycleObserverAdapter {
        // The !! throws NullPointerException for a null value; the cast below throws
        // ClassCastException for any other type.
        val holder = layoutNode.`MediaDescriptionCompat$1`.`MediaBrowserCompat$MediaItem`!!
        return holder as FullLifecycleObserverAdapter
    }
}
