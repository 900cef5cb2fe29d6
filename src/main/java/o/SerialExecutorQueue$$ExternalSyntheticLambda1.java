/*
 * Statement wrapper whose base program class receives the SQLiteStatement for argument binding,
 * while this class keeps its own reference so it can run updates and inserts directly on it.
 */
package o;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

final class SerialExecutorQueue$$ExternalSyntheticLambda1 extends PlatformSQLiteProgram implements SupportSQLiteStatement {
    private final SQLiteStatement statement;

    SerialExecutorQueue$$ExternalSyntheticLambda1(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return this.statement.executeUpdateDelete();
    }

    @Override
    public final long executeInsert() {
        // Returns the new row id, or -1 if Android's SQLiteStatement reports a failed insert.
        return this.statement.executeInsert();
    }
}
