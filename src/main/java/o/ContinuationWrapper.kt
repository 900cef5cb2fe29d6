/*
 * Delegates to a ContinuationRunner, passes suspension through unchanged, and otherwise returns
 * Unit whatever the runner returned.
 */
package o

import kotlin.Unit

public class ContinuationWrapper<T>(
    private val write: ContinuationRunner
) : ValueCollector {
    public override fun emit(t: Any?, continuation: SuspendContinuation<*>) : Any? {
        val result = write.emit(t, continuation)
        return if (result === SuspendMarker.COROUTINE_SUSPENDED) result else Unit
    }
}
