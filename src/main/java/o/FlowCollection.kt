package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Stateless; the returned body suspends until the flow completes and rethrows any failure.
 */
internal class FlowCollection {

    // Coroutine body that collects [flow] to completion, discarding every value.
    fun collectAll(
        flow: Flow<*>,
    ): suspend CoroutineScope.() -> Unit = { flow.collect() }
}
