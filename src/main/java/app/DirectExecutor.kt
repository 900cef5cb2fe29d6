/*
 * Sends every task to the shared scheduler's submit with the default task context, and ignores the
 * context argument.
 */
package app

internal object DirectExecutor : BaseExecutor() {

    override fun dispatchYield(context: AvailabilityCallback, command: Runnable) {
        val dispatcher = Schedulers.INSTANCE
        val taskContext = TaskContexts.DEFAULT
        // This true flag passed to submit is the only difference from dispatch, which passes
        // false.
        dispatcher.scheduler.submit(command, taskContext, true)
    }

    override fun dispatch(context: AvailabilityCallback, command: Runnable) {
        val dispatcher = Schedulers.INSTANCE
        val taskContext = TaskContexts.DEFAULT
        dispatcher.scheduler.submit(command, taskContext, false)
    }
}
