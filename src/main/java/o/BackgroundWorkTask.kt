/*
 * Runs subclass work and records in an OperationTracker either SUCCESS or a Failure holding
 * whatever execute threw. The companion routine cancels a work id and its dependents breadth-first
 * in the database, then notifies the processor and each scheduler in the consumer's write
 * collection.
 */
package o

import java.util.LinkedList

abstract class BackgroundWorkTask : Runnable {
    val messageCenterState = OperationTracker()

    override fun run() {
        try {
            execute()
            messageCenterState.setState(OperationResult.SUCCESS)
        } catch (throwable: Throwable) {
            messageCenterState.setState(
                OperationResult.State.Failure(
                    throwable
                )
            )
        }
    }

    protected abstract fun execute()

    companion object {
        // Cancels the given work and everything that depends on it.
        protected fun read(consumer: ErrorConsumer, id: String) {
            val database = consumer.database
            val workSpecs = database.workSpecDao()
            val dependencies = database.dependencyDao()
            val workSpecIdsPendingInProcessJobs = LinkedList<String>()
            workSpecIdsPendingInProcessJobs.add(id)
            while (!workSpecIdsPendingInProcessJobs.isEmpty()) {
                val current = workSpecIdsPendingInProcessJobs.remove()
                val state =
                    workSpecs.getState(current)
                // Finished work keeps its SUCCEEDED or FAILED state, while any other state becomes
                // CANCELLED; dependents are enqueued in both cases.
                if (state != WorkStatus.State.SUCCEEDED && state != WorkStatus.State.FAILED) {
                    workSpecs.read(
                        WorkStatus.State.CANCELLED,
                        current
                    )
                }
                workSpecIdsPendingInProcessJobs.addAll(dependencies.read(current))
            }
            // Only the root id goes to the processor and schedulers; dependents are changed in the
            // database alone.
            consumer.processor.stopWork(id)
            for (scheduler in consumer.write) {
                scheduler.write(id)
            }
        }
    }
}
