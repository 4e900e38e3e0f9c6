/*
 * Provides a lazily created FrameworkOpenHelper behind the SupportOpenHelper interface, guarded by
 * lock so concurrent callers share one instance. close and getWritableDatabase both go through
 * getOpenHelper, so either one creates the helper on first use. The write-ahead logging flag can
 * be set before the helper exists; it is remembered and applied when the helper is built.
 */
package app.sqlite;

import app.sqlitedb.SupportOpenHelper;
import app.dbcallback.DatabaseFileDeleter;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public final class SupportOpenHelperImpl implements SupportOpenHelper {
    public final Context context;
    public final DatabaseFileDeleter callback;

    public FrameworkOpenHelper openHelper;
    public final Object lock;
    public final String name;
    public final boolean noBackup;
    public boolean writeAheadLogging;

    public SupportOpenHelperImpl(Context context, String str, DatabaseFileDeleter databaseFileDeleter, boolean noBackup) {
        this.context = context;
        this.name = str;
        this.callback = databaseFileDeleter;
        this.noBackup = noBackup;
        this.lock = new Object();
    }

    /**
     * Creates the helper under lock on the first call and returns that same instance afterward.
     * Creation passes a fresh one-slot SupportSqliteProgram array to the helper.
     */
    public final FrameworkOpenHelper getOpenHelper() {
        FrameworkOpenHelper frameworkOpenHelper;
        synchronized (this.lock) {
            if (this.openHelper == null) {
                SupportSqliteProgram[] compatConnectionArray = new SupportSqliteProgram[1];
                // With noBackup set and a name such as "app.db", the helper gets the absolute path
                // of that file inside the no-backup files directory. A null name, or noBackup
                // false, passes the name unchanged.
                if (this.name == null || !this.noBackup) {
                    this.openHelper = new FrameworkOpenHelper(this.context, this.name, compatConnectionArray, this.callback);
                } else {
                    File file = new File(context.getNoBackupFilesDir(), name);
                    this.openHelper = new FrameworkOpenHelper(this.context, file.getAbsolutePath(), compatConnectionArray, this.callback);
                }

                FrameworkOpenHelper compatSupportQueryDispatcher = this.openHelper;
                compatSupportQueryDispatcher.setWriteAheadLoggingEnabled(this.writeAheadLogging);
            }
            frameworkOpenHelper = this.openHelper;
        }
        return frameworkOpenHelper;
    }

    @Override // app.sqlitedb.SupportOpenHelper
    public final void close() {
        getOpenHelper().close();
    }

    @Override // app.sqlitedb.SupportOpenHelper
    public final SupportSqliteProgram getWritableDatabase() {
        return getOpenHelper().getWritableDatabaseWrapper();
    }

    @Override // app.sqlitedb.SupportOpenHelper
    public final void setWriteAheadLoggingEnabled(boolean z8) {
        // Holding lock keeps the stored flag in step with a helper being created concurrently.
        synchronized (this.lock) {
            SQLiteOpenHelper helper = this.openHelper;
            if (helper != null) {
                helper.setWriteAheadLoggingEnabled(z8);
            }
            this.writeAheadLogging = z8;
        }
    }
}
