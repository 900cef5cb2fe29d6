/*
 * Builds a LogicalClause from a record's __typename and the values of its key fields, or returns
 * null when the context yields no key fields.
 */
package o

object ClauseFactory : shouldPrint {

    override fun `MediaBrowserCompat$CustomActionResultReceiver`(record: Map<String, Any?>, context: LogicalOrClause): LogicalClause? {
        val keyFields = `Field$device$current_carrier`.`MediaBrowserCompat$CustomActionResultReceiver`(context.write.`MediaBrowserCompat$CustomActionResultReceiver`().read())
        if (keyFields.isNotEmpty()) {
            val typename = record["__typename"].toString()
            // A missing entry becomes the string null, because Any?.toString accepts null.
            return LogicalClause(typename, keyFields.map { record[it].toString() })
        }
        return null
    }
}
