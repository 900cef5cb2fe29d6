/*
 * Provides a coroutines main-dispatcher factory that ignores the other factories and builds a
 * FallbackMainDispatcher from null. Its nested CallbackHandler is a synchronous task that converts
 * each outcome with ResultStates.toResult and passes it to its ResultCallback, directly on success
 * or through CallbackDispatch on failure.
 */
package o

import kotlinx.coroutines.internal.MainDispatcherFactory

object FallbackMainDispatcherFactory : MainDispatcherFactory {
    open class CallbackHandler<T>(
        result: AvailabilityCallback,
        @JvmField val resultCallback: ResultCallback<in T>
    ) : TaskBase<T>(result, true, true), CallerFrame {
        final override val callerContext: CallerFrame?
            get() = resultCallback as? CallerFrame

        final override val stackTraceElement: StackTraceElement?
            get() = null

        final override fun isSynchronous(): Boolean {
            return true
        }

        override fun onFailure(result: Any?) {
            CallbackDispatch.dispatch(
                CallbackWrapping.wrap(resultCallback),
                ResultStates.toResult(result, resultCallback)
            )
        }

        override fun deliverResult(result: Any?) {
            resultCallback.onResult(ResultStates.toResult(result, resultCallback))
        }
    }

    /**
     * A negative priority ranks this factory below any with a higher value when the main
     * dispatcher is picked.
     */
    override val loadPriority: Int
        get() = -1

    override fun hintOnError(): String? {
        return super.hintOnError()
    }

    override fun createDispatcher(dispatcherFactories: List<MainDispatcherFactory>): MainDispatcher {
        return FallbackMainDispatcher(null) as MainDispatcher
    }
}
