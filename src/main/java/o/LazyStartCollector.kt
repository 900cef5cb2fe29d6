/*
 * Emits START upstream once, on the first positive count. The shared flag makes later counts do
 * nothing.
 */
package o

import kotlin.jvm.internal.Ref

internal class LazyStartCollector<T>(
    private val started: Ref.BooleanRef,
    private val upstream: FlowCollector<SharingCommand>
) : FlowCollector<Int> {
    override suspend fun emit(count: Int) {
        if (count > 0 && !started.element) {
            started.element = true
            upstream.emit(SharingCommand.START)
        }
    }
}
