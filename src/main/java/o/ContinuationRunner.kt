/*
 * Adapts an AnalyticsClient into a ValueCollector: each emitted value goes to the client along
 * with the downstream collector. A false answer ends collection by throwing
 * CollectionAbortedException tagged with this runner. emit is a resumable state machine, and
 * EmitFrame keeps its label, result and owner while the client is suspended, so invokeSuspend can
 * re-enter emit at the right step.
 */
package o

import kotlin.Unit

public class ContinuationRunner(
    private val client: AnalyticsClient,
    private val read: ValueCollector
) : ValueCollector {

    public override fun emit(t: Any?, continuation: SuspendContinuation<*>): Any? {
        // A frame with the high label bit set is being resumed; otherwise a new one is started.
        val frame: EmitFrame
        if (continuation is EmitFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            // Clearing the flag leaves label at 1, so the resume takes the branch that reads the
            // client's answer.
            frame.label -= Int.MIN_VALUE
        } else {
            frame = EmitFrame(continuation)
        }
        var result = frame.result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val runner: ContinuationRunner
        when (frame.label) {
            0 -> {
                if (result is Outcome.Failure) {
                    throw result.exception
                }
                frame.owner = this
                // Label is set before the call, so a later resume lands in branch 1 rather than
                // starting over.
                frame.label = 1
                result = client.invoke(read, t, frame)
                if (result === suspended) {
                    return suspended
                }
                runner = this
            }
            1 -> {
                runner = frame.owner as ContinuationRunner
                if (result is Outcome.Failure) {
                    throw result.exception
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A false answer from the client stops the collection.
        if (!(result as Boolean)) {
            throw CollectionAbortedException(runner)
        }
        return Unit
    }

    /** Holds the state of [emit] while the client is suspended. */
    private inner class EmitFrame(completion: SuspendContinuation<*>) : ApptentiveEvent(completion) {
        var result: Any? = null
        /**
         * 0 means not started, 1 means waiting on the client.
         */
        var label = 0
        var owner: Any? = null

        override fun invokeSuspend(result: Any?): Any? {
            this.result = result
            label = label or Int.MIN_VALUE
            return this@ContinuationRunner.emit(null, this)
        }
    }
}
