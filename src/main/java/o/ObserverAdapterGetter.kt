/*
 * Callback object that maps a node to the `RatingCompat$1` value held by its
 * `MediaDescriptionCompat$1` property, cast to FullLifecycleObserverAdapter.
 */
package o

import kotlin.jvm.functions.Function1

internal object ObserverAdapterGetter : getAllEvents(1), Function1<`WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`, FullLifecycleObserverAdapter> {
    override fun invoke(layoutNode: `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`): FullLifecycleObserverAdapter {
        return adapter(layoutNode)
    }

    fun adapter(layoutNode: `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`): FullLifecycleObserverAdapter {
        // Casting to a non-null type throws if the value is null or of any other type.
        return layoutNode.`MediaDescriptionCompat$1`.`RatingCompat$1` as FullLifecycleObserverAdapter
    }
}
