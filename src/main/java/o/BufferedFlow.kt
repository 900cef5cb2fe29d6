/*
 * Wraps an upstream Flow in ChannelFlowBase with a coroutine context, buffer capacity and overflow
 * policy, and emits its values unchanged.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BufferedFlow<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBase<T, T>(flow, context, capacity, onBufferOverflow) {
    /**
     * Builds a new wrapper around the same upstream with the given context, capacity and overflow
     * settings.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): OptionalPendingResult<T> =
        BufferedFlow(flow, context, capacity, onBufferOverflow)

    /**
     * Passes the collector straight to the upstream, so each value goes through unchanged.
     */
    override suspend fun collectImpl(collector: FlowCollector<T>) =
        flow.collect(collector)
}
