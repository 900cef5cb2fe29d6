package o

import kotlin.jvm.functions.Function2

class ResultCallback

internal class ContextCheck(private val transform: ResultTransform<*>) : getAllEvents(2),
	Function2<Int, AvailabilityCallback.Element, Int> {
	/**
	 * Runs once per element of the emitting context. It counts elements that match the
	 * collector's, returns Int.MIN_VALUE when a non-Api element differs, and throws when the Api
	 * chain misses the collector's Api.
	 */
	override fun invoke(count: Int, element: AvailabilityCallback.Element): Int {
		val key = element.key
		val flow = transform.currentCoroutineContext[key]
		if (key === Api.Key) {
			// Walk up the parents until the collector's Api, or one without a parent handle, is reached
			var currentFlow = element as Api?
			while (true) {
				if (currentFlow == null || currentFlow === flow || currentFlow !is BasePendingResult.CallbackHandler<*>) break
				// The nullable cast makes a missing parent handle end the walk with null.
				currentFlow = (currentFlow._parentHandle as ParentHandle?)?.parent
			}
			return if (currentFlow === flow) {
				// When both ends are null the element matches, but the count is unchanged.
				if (flow != null) count + 1 else count
			} else {
				throw IllegalStateException(
                    "Flow invariant is violated:\n" +
                    "\t\tEmission from another coroutine is detected.\n" +
                    "\t\tChild of $currentFlow, expected child of $flow.\n" +
                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
			}
		} else {
			// Any other element has to be the very same instance as in the collector's context
			if (element !== flow) return Int.MIN_VALUE
			return count + 1
		}
	}
}
