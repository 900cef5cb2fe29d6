/*
 * Queries the single-row global log event state for last_metrics_upload_ms. withCursor then hands
 * the cursor to a TimeWindowReader built with the stored lastUploadMs.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public final class LastMetricsUploadQuery implements EventStoreQueries.DatabaseFunction {
    private long lastUploadMs;

    @Override
    public final Object apply(Object db) {
        return EventStoreQueries.withCursor(((SQLiteDatabase) db)
                .rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new TimeWindowReader(lastUploadMs));
    }

    public LastMetricsUploadQuery(long lastUploadMs) {
        this.lastUploadMs = lastUploadMs;
    }
}
