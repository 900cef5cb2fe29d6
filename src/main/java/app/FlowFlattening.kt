package app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Collects each inner flow in turn into [collector].
 */
suspend fun <T> Flow<Flow<T>>.collectFlattened(collector: FlowCollector<T>) {
    // Sequential: each inner flow is collected only after the previous one completes.
    collect { innerFlow ->
        collector.emitAll(innerFlow)
    }
}
