/*
 * A Flow that skips leading values while the predicate holds, then forwards the rest.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

@Suppress("unused")
class DropWhileFlow<T>(
    private val source: Flow<T>,
    private val predicate: suspend (T) -> Boolean
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // A new flag for each collect call restarts dropping for every collector.
        val flag = Ref.BooleanRef()
        source.collect(CollectorWrapper(flag, collector, predicate))
    }
}
