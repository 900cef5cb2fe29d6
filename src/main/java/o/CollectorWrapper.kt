package o

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Skips values while the predicate holds; once it fails, every later value is passed on.
internal class CollectorWrapper<T>(
    private val flag: Ref.BooleanRef,
    private val collector: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Once the flag is set, the predicate is never called again, even for matching values.
        if (!flag.element && predicate(value)) {
            return
        }

        flag.element = true
        collector.emit(value)
    }
}
