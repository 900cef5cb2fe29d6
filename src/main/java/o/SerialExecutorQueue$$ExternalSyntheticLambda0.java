/*
 * Stateless factory that builds a PlatformSQLiteOpenHelper from four configuration fields, passed
 * in the order write, IconCompatParcelizer, read, MediaBrowserCompat$CustomActionResultReceiver.
 */
package o;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SerialExecutorQueue$$ExternalSyntheticLambda0 implements SupportSQLiteOpenHelper.Factory {
    public SerialExecutorQueue$$ExternalSyntheticLambda0() {
    }

    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new PlatformSQLiteOpenHelper(configuration.write, configuration.IconCompatParcelizer, configuration.read, configuration.MediaBrowserCompat$CustomActionResultReceiver);
    }
}
