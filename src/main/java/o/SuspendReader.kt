/*
 * Collects a ValueSource into a collector through a ContinuationRunner, so each value reaches the
 * AnalyticsClient and a false answer stops the source early. read makes a fresh instance holding
 * the collector, and invoke starts it. invokeSuspend uses label 0 to begin collecting and label 1
 * to resume after the source suspended.
 */
package o

import kotlin.Unit

public class SuspendReader(
    private val looper: ValueSource,
    private val client: AnalyticsClient,
    numbers: SuspendContinuation<*>
) : SuspendLambdaBase(2, numbers), Function2<ValueCollector, SuspendContinuation<*>, Any?> {

    private var label = 0
    /**
     * Holds the downstream collector before start and the ContinuationRunner after it, so the
     * resume branch can match aborts.
     */
    private var state: Any? = null
    
    public override fun invokeSuspend(t: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val runner: ContinuationRunner
        val abort: CollectionAbortedException
        when (label) {
            0 -> {
                if (t is Outcome.Failure) {
                    throw t.exception
                }
                val collector = state as ValueCollector
                runner = ContinuationRunner(client, collector)
                abort = try {
                    val wrapper = ContinuationWrapper<Any>(runner)
                    // Replaced before the source call so a resume after suspension finds the
                    // runner.
                    state = runner
                    label = 1
                    if (looper.read(wrapper, this) === suspended) {
                        return suspended
                    }
                    return Unit
                } catch (e: CollectionAbortedException) {
                    e
                }
            }
            1 -> {
                runner = state as ContinuationRunner
                abort = try {
                    if (t is Outcome.Failure) {
                        throw t.exception
                    }
                    return Unit
                } catch (e: CollectionAbortedException) {
                    e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only an abort raised by this collection's own runner ends it quietly.
        if (abort.write !== runner) {
            throw abort
        }
        return Unit
    }

    override fun invoke(p1: ValueCollector, p2: SuspendContinuation<*>): Any? {
        return (read(p1, p2) as SuspendReader).invokeSuspend(Unit)
    }

    public override fun read(
        any: Any?,
        value: SuspendContinuation<*>
    ): SuspendContinuation<*> {
        val reader = SuspendReader(looper, client, value)
        reader.state = any
        return reader
    }
}
