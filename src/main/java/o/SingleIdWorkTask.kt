/*
 * Cancels one work item by UUID, with its dependents, in one database transaction, then
 * reschedules through ScheduleHelper.
 */
package o

import java.util.UUID

class SingleIdWorkTask(private val task: ErrorConsumer, private val id: UUID) :
        BackgroundWorkTask() {
        public override fun execute() {
            val database = task.database
            database.beginTransaction()
            try {

                read(
                    task,
                    id.toString()
                )
                // If cancellation throws, this is skipped, endTransaction ends it uncommitted, and
                // rescheduling is never reached.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            val consumer = task
            ScheduleHelper.read(consumer.configuration, consumer.database, consumer.write)
        }


}
