/*
 * Room-backed EventRecorder over the WorkTag table. One read inserts a tag row, and the other
 * lists the distinct tags for a work_spec_id. Inserts go through an EntityInsertionAdapter that is
 * built once in init and used inside an explicit transaction. The query builds its own statement,
 * binds the id, and copies column 0 of every row into a list.
 */
package o

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class InteractionRecorder(
    private val database: RoomDatabase
) : EventRecorder {
    private val insertionAdapter: EntityInsertionAdapter<WorkTag>

    init {
        insertionAdapter = object : EntityInsertionAdapter<WorkTag>(database) {
            override fun createQuery(): String {
                // With OR IGNORE, a row that breaks a table constraint is skipped silently instead
                // of throwing.
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
            }

            override fun bind(
                statement: SupportSQLiteStatement,
                value: WorkTag
            ) {
                // SQLite parameters are 1-based, matching the column list: 1 is tag and 2 is
                // work_spec_id.
                if (value.tag == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value.tag)
                }
                if (value.workSpecId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.workSpecId)
                }
            }
        }
    }

    override fun read(tag: WorkTag) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
        // rolls the insert back.
        try {
            insertionAdapter.insert(tag)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun read(id: String?): List<String> {
        val statement = `ExecutorQueue$Companion`.write(
            "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?",
            1
        )
        // Binding types: 1 marks a null argument, 4 a string argument
        if (id == null) {
            // With a null id, the WHERE clause compares against NULL, which matches no row in SQL,
            // so the list comes back empty.
            statement.RemoteActionCompatParcelizer[1] = 1
        } else {
            statement.RemoteActionCompatParcelizer[1] = 4
            statement.MediaDescriptionCompat[1] = id
        }
        database.assertNotSuspendingTransaction()
        val _cursor = database.query(statement, null)
        try {
            val _result = ArrayList<String>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0))
            }
            return _result
        } finally {
            // Closes the cursor and then releases the statement, on success and on failure.
            _cursor.close()
            statement.read()
        }
    }
}
