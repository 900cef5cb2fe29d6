/*
 * Adapts the platform SQLiteOpenHelper to the SupportSQLiteOpenHelper interface. The outer class
 * builds one inner OpenHelper on first use, under a lock. It chooses the helper's file location
 * and applies any write-ahead-logging setting made before the helper existed. The inner helper
 * forwards create, upgrade, downgrade and open events to the supplied callback, always passing a
 * DatabaseWrapper held in a one-slot array that it shares with its corruption handler. Opening
 * resets and then checks a migrating flag, so a database changed by an upgrade or downgrade is
 * closed and reopened before it is handed out.
 */
package o;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    private final Context context;
    /**
     * Created on first use by getOpenHelper and reused after that; guarded by lock.
     */
    private OpenHelper delegate;
    private final Object lock;
    private final String name;
    private final SupportSQLiteOpenHelper.Callback callback;
    private final boolean useNoBackupDir;
    /**
     * Remembers the last requested setting, so a helper created later starts with it.
     */
    private boolean writeAheadLogging;

    @Override
    public final String getDatabaseName() {
        return name;
    }

    public FrameworkSQLiteOpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDir) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDir = useNoBackupDir;
        this.lock = new Object();
    }

    private OpenHelper getOpenHelper() {
        OpenHelper openHelper;
        synchronized (this.lock) {
            if (this.delegate == null) {
                // One-slot holder shared by the helper and its corruption handler, so both reuse
                // the same wrapper for the same database object.
                DatabaseWrapper[] dbHolder = new DatabaseWrapper[1];
                // On API 23 and above, a named database is placed under the no-backup directory by
                // absolute path; a null name (an in-memory database) keeps the plain name.
                if (Build.VERSION.SDK_INT >= 23 && this.name != null && this.useNoBackupDir) {
                    this.delegate = new OpenHelper(this.context, new File(this.context.getNoBackupFilesDir(), this.name).getAbsolutePath(), dbHolder, this.callback);
                } else {
                    this.delegate = new OpenHelper(this.context, this.name, dbHolder, this.callback);
                }
                if (Build.VERSION.SDK_INT >= 16) {
                    this.delegate.setWriteAheadLoggingEnabled(this.writeAheadLogging);
                }
            }
            openHelper = this.delegate;
        }
        return openHelper;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized (this.lock) {
            // Applied to an existing helper at once; otherwise only recorded, and getOpenHelper
            // applies it later.
            if (this.delegate != null) {
                this.delegate.setWriteAheadLoggingEnabled(enabled);
            }
            this.writeAheadLogging = enabled;
        }
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {
        return getOpenHelper().getSupportDatabase();
    }

    @Override
    public final void close() {
        getOpenHelper().close();
    }

    static final class OpenHelper extends SQLiteOpenHelper {
        final SupportSQLiteOpenHelper.Callback callback;
        private boolean migrating;
        final DatabaseWrapper[] holders;

        OpenHelper(Context context, String name, final DatabaseWrapper[] dbHolder, SupportSQLiteOpenHelper.Callback callback) {
            super(context, name, null, callback.version, new DatabaseErrorHandler() {
                @Override
                public final void onCorruption(SQLiteDatabase db) {
                    SupportSQLiteDatabase wrappedDb = getWrappedDb(dbHolder, db);
                    wrappedDb.getPath();
                    // When MediaBrowserCompat$MediaItem$1 returns false, only the main database
                    // file is deleted.
                    if (!wrappedDb.MediaBrowserCompat$MediaItem$1()) {
                        SupportSQLiteOpenHelper.Callback.deleteDatabaseFile(wrappedDb.getPath());
                        return;
                    }
                    List<Pair<String, String>> list = null;
                    // Otherwise the list of attached databases is read before closing. Failures in
                    // either step are ignored, so the finally block still deletes each attached
                    // file, or the main file if the list could not be read.
                    try {
                        try {
                            list = wrappedDb.getAttachedDbs();
                        } catch (SQLiteException e) {
                        }
                        try {
                            wrappedDb.close();
                        } catch (IOException e) {
                        }
                    } finally {
                        if (list != null) {
                            for (Pair<String, String> pair : list) {
                                SupportSQLiteOpenHelper.Callback.deleteDatabaseFile((String) pair.second);
                            }
                        } else {
                            SupportSQLiteOpenHelper.Callback.deleteDatabaseFile(wrappedDb.getPath());
                        }
                    }
                }
            });
            this.callback = callback;
            this.holders = dbHolder;
        }

        final SupportSQLiteDatabase getSupportDatabase() {
            synchronized (this) {
                // Reset before opening, so only an onUpgrade or onDowngrade during this open sets
                // it.
                this.migrating = false;
                SQLiteDatabase db = super.getWritableDatabase();
                // A migration ran while opening: reopen so callbacks see the migrated database
                if (this.migrating) {
                    // Closing also clears the holder, so the retry wraps the newly opened
                    // database.
                    close();
                    return getSupportDatabase();
                }
                return getWrappedDb(this.holders, db);
            }
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            this.callback.onCreate(getWrappedDb(this.holders, db));
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            this.migrating = true;
            this.callback.onUpgrade(getWrappedDb(this.holders, db), oldVersion, newVersion);
        }

        @Override
        public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            this.migrating = true;
            this.callback.onDowngrade(getWrappedDb(this.holders, db), oldVersion, newVersion);
        }

        @Override
        public final void onOpen(SQLiteDatabase db) {
            // Skipped during a migration; the reopen in getSupportDatabase triggers onOpen again
            // with the flag reset.
            if (!this.migrating) {
                this.callback.onOpen(getWrappedDb(this.holders, db));
            }
        }

        @Override
        public final void close() {
            synchronized (this) {
                super.close();
                this.holders[0] = null;
            }
        }

        static DatabaseWrapper getWrappedDb(DatabaseWrapper[] dbHolder, SQLiteDatabase db) {
            DatabaseWrapper wrapper = dbHolder[0];
            // The held wrapper is replaced when none exists or when it wraps a different
            // SQLiteDatabase, as after a close and reopen; otherwise the same wrapper is returned.
            if (wrapper == null || wrapper.read != db) {
                dbHolder[0] = new DatabaseWrapper(db);
            }
            return dbHolder[0];
        }

        @Override
        public final void onConfigure(SQLiteDatabase db) {
            // Called only to seed the holder with a wrapper before the later lifecycle callbacks
            // run.
            getWrappedDb(this.holders, db);
        }
    }
}
