/*
 * Cancels every work item carrying a tag, with their dependents, in one database transaction, and
 * reschedules afterwards only when the flag is set.
 */
package o

internal class TagWorkTask(
    private val task: ErrorConsumer,
    private val tag: String,
    reschedule: Boolean
) : BackgroundWorkTask() {
    // Rescheduling follows the flag the caller passes.
    private val reschedule = reschedule

    public override fun execute() {
        val database = task.database
        database.beginTransaction()
        try {
            val workSpecDao = database.workSpecDao()
            // A tag with no ids commits an empty transaction; each id runs the shared cancellation
            // walk separately.
            for (workSpecId in workSpecDao.getIdsForTag(
                tag
            )) {
                read(
                    task,
                    workSpecId
                )
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        if (reschedule) {
            val consumer = task
            ScheduleHelper.read(consumer.configuration, consumer.database, consumer.write)
        }
    }
}
