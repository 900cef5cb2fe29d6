/*
 * Suspend lambda of three parameters that closes the resource held in a shared Ref when invoked.
 * The Ref's element is left in place after closing.
 */
package o

import kotlin.Unit
import kotlin.jvm.internal.Ref

public class NavigateToLinkSuspend(
    private val ref: Ref.ObjectRef<CloseableResource>,
    numbers: SuspendContinuation<*>
) : SuspendLambdaBase(3, numbers), AnalyticsClient {
    private var write: Any? = null

    override fun invokeSuspend(p0: Any?): Any {
        val any = p0
        if (any is Outcome.Failure) {
            throw any.exception
        }
        // Closing errors are captured, not thrown.
        try {
            val obj = ref.element
            if (obj != null) {
                obj.close()
            }
            Outcome.wrap(obj?.let { Unit })
        } catch (e: Throwable) {
            Outcome.wrap(Outcome.Failure(e))
        }
        return Unit
    }

    override fun invoke(
        p0: Any?, p1: Any?, p2: Any?
    ): Any? {
        val builder = p0 as ValueCollector
        val numbers = p2 as SuspendContinuation<*>
        // Each invoke builds a fresh instance sharing the same Ref, so repeated calls target the
        // same resource; the second parameter is ignored.
        val parcelByName = NavigateToLinkSuspend(ref, numbers)
        parcelByName.write = builder
        return parcelByName.invokeSuspend(Unit)
    }
}
