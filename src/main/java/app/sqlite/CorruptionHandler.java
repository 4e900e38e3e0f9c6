/*
 * Responds to SQLite corruption reports by logging the database path and deleting its files. It
 * wraps the framework database through FrameworkOpenHelper and the shared connections array, then
 * takes one of two paths. A closed database has only its own file deleted. An open one is closed
 * first, then each attached database listed by getAttachedDbs is deleted, with a fallback to the
 * main path when the listing failed.
 */
package app.sqlite;

import app.dbcallback.DatabaseFileDeleter;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.util.Iterator;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final DatabaseFileDeleter callback;
    public final SupportSqliteProgram[] connections;

    public CorruptionHandler(DatabaseFileDeleter databaseFileDeleter, SupportSqliteProgram[] compatConnectionArray) {
        this.callback = databaseFileDeleter;
        this.connections = compatConnectionArray;
    }

    @Override
    public final void onCorruption(SQLiteDatabase sQLiteDatabase) {
        SupportSqliteProgram compatConnection = FrameworkOpenHelper.wrapDatabase(this.connections, sQLiteDatabase);
        this.callback.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + ((SQLiteDatabase) compatConnection.delegate).getPath());
        SQLiteDatabase sqliteDatabase = (SQLiteDatabase) compatConnection.delegate;
        if (!sqliteDatabase.isOpen()) {
            DatabaseFileDeleter.deleteDatabaseFile(sqliteDatabase.getPath());
            return;
        }
        List<Pair<String, String>> list = null;
        try {
            try {
                // A failed listing leaves list null, which sends the finally block to delete the
                // main file instead.
                list = sqliteDatabase.getAttachedDbs();
            } catch (SQLiteException unused) {
            }
            // Closing happens inside the try, so the finally block deletes files even if close
            // throws.
            compatConnection.close();
        } finally {
            // Delete every attached database, or the main file when none could be listed
            if (list != null) {
                Iterator<Pair<String, String>> it = list.iterator();
                while (it.hasNext()) {
                    DatabaseFileDeleter.deleteDatabaseFile(it.next().second);
                }
            } else {
                DatabaseFileDeleter.deleteDatabaseFile(sqliteDatabase.getPath());
            }
        }
    }
}
