/*
 * Given an SQLiteDatabase as its Object argument, it deletes every row of log_event_dropped. It
 * then sets last_metrics_upload_ms in global_log_event_state to the value returned through the
 * stored getPicture, and returns null.
 */
package o;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public final class MetricsUploadResetCallback implements getPicture.RemoteActionCompatParcelizer {
    private getPicture picture;

    @Override
    public final Object RemoteActionCompatParcelizer(Object object) {
        getPicture store;
        store = this.picture;
        // Any argument that is not an SQLiteDatabase throws ClassCastException.
        SQLiteStatement statement = ((SQLiteDatabase) object).compileStatement("DELETE FROM log_event_dropped");
        statement.execute();
        StringBuilder stringBuilder = new StringBuilder("UPDATE global_log_event_state SET last_metrics_upload_ms=");
        stringBuilder.append(store.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer());
        ((SQLiteDatabase) object).compileStatement(stringBuilder.toString()).execute();
        return null;
    }

    public MetricsUploadResetCallback(getPicture picture) {
        super();
        this.picture = picture;
    }
}
