package o;

import android.database.sqlite.SQLiteDatabase;

/**
 * Migrates the schema to:
 *
 * <pre>{@code
 * CREATE TABLE log_event_dropped (
 *    log_source VARCHAR(45) NOT NULL,
 *    reason INTEGER NOT NULL,
 *    events_dropped_count BIGINT NOT NULL,
 *    PRIMARY KEY(log_source, reason)
 * );
 * CREATE TABLE global_log_event_state (
 *    last_metrics_upload_ms BIGINT PRIMARY KEY
 * )
 * }</pre>
 */
public final class LogEventMigration implements EventStoreSchema.Migration {

    /**
     * Stateless singleton; the constructor is private.
     */
    public static final LogEventMigration INSTANCE = new LogEventMigration();

    @Override
    public void upgrade(SQLiteDatabase db) {
        // Dropping first lets upgrade run on a database that already has these tables. Any rows in
        // them are discarded.
        db.execSQL("DROP TABLE IF EXISTS log_event_dropped");
        db.execSQL("DROP TABLE IF EXISTS global_log_event_state");

        String createLogEventDroppedTable =
            "CREATE TABLE log_event_dropped ("
                + "log_source VARCHAR(45) NOT NULL,"
                + "reason INTEGER NOT NULL,"
                + "events_dropped_count BIGINT NOT NULL,"
                + "PRIMARY KEY(log_source, reason))";
        db.execSQL(createLogEventDroppedTable);

        String createGlobalLogEventStateTable =
            "CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)";
        db.execSQL(createGlobalLogEventStateTable);
        // Runs last, after both tables exist.
        db.execSQL(EventStoreSchema.POST_MIGRATION_SQL);
    }

    private LogEventMigration() {}
}
