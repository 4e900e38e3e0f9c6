/*
 * Wraps either a framework SQLiteDatabase or a SQLiteProgram in one type, with kind telling which.
 * Database methods and bind methods cast delegate to the matching framework class, so calling one
 * on the other kind throws ClassCastException. close switches on kind to reach the right close,
 * and queries run through rawQueryWithFactory.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import app.sqlitedb.SimpleSqlQuery;
import app.sqlitedb.SqlQuery;

import java.io.Closeable;

public class SupportSqliteProgram implements Closeable {
    public static final String[] NO_ARGS = new String[0];
    public final SQLiteClosable delegate;
    // 0 wraps a SQLiteDatabase, anything else a SQLiteProgram
    public final int kind;

    public SupportSqliteProgram(SQLiteClosable sQLiteClosable, int i8) {
        this.kind = i8;
        this.delegate = sQLiteClosable;
    }

    public void beginTransaction2() {
        ((SQLiteDatabase) this.delegate).beginTransaction();
    }

    /**
     * Indices are passed straight to the framework, which numbers parameters from 1.
     */
    public void bindBlob2(int i8, byte[] value) {
        ((SQLiteProgram) this.delegate).bindBlob(i8, value);
    }

    public void bindDouble2(int i8, double d8) {
        ((SQLiteProgram) this.delegate).bindDouble(i8, d8);
    }

    public void bindLong2(int i8, long j8) {
        ((SQLiteProgram) this.delegate).bindLong(i8, j8);
    }

    public void bindNull2(int i8) {
        ((SQLiteProgram) this.delegate).bindNull(i8);
    }

    public void bindString2(int i8, String str) {
        ((SQLiteProgram) this.delegate).bindString(i8, str);
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                ((SQLiteDatabase) this.delegate).close();
                return;
            default:
                ((SQLiteProgram) this.delegate).close();
                return;
        }
    }

    public void endTransaction2() {
        ((SQLiteDatabase) this.delegate).endTransaction();
    }

    public void execSQL2(String str) {
        ((SQLiteDatabase) this.delegate).execSQL(str);
    }

    /**
     * Runs the query's SQL with an empty argument array and no edit table. The framework creates
     * the cursor through a QueryCursorFactory built from the same query.
     */
    public Cursor query(SqlQuery sqlQuery) {
        QueryCursorFactory bindArgs = new QueryCursorFactory(sqlQuery);
        String sql = sqlQuery.getSql();
        String[] args = NO_ARGS;
        return ((SQLiteDatabase) this.delegate).rawQueryWithFactory(bindArgs, sql, args, null);
    }

    /**
     * Wraps raw SQL in a SimpleSqlQuery so it takes the same path as query.
     */
    public Cursor queryString(String str) {
        return query(new SimpleSqlQuery(str));
    }

    public void setTransactionSuccessful2() {
        ((SQLiteDatabase) this.delegate).setTransactionSuccessful();
    }
}
