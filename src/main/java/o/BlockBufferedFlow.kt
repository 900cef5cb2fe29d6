/*
 * A buffered flow whose collect runs the stored suspend block with the collector as its receiver;
 * create rebuilds one with the same block under new context, capacity and overflow settings.
 */
package o

import kotlin.Unit

internal open class BlockBufferedFlow<T>(
    private val block: suspend SendScope<in T>.() -> Unit,
    context: FlowContext,
    capacity: Int,
    onBufferOverflow: OverflowStrategy
) : BufferedFlowBase<T>(context, capacity, onBufferOverflow) {
    override fun create(context: FlowContext, capacity: Int, onBufferOverflow: OverflowStrategy): BufferedFlowBase<T> =
        BlockBufferedFlow(block, context, capacity, onBufferOverflow)

    override fun toString(): String = "block[$block] -> ${super.toString()}"
    override suspend fun collect(collector: SendScope<in T>) = block(collector)
}
