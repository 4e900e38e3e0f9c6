/*
 * Wraps a framework SQLiteStatement as a kind 1 program, so the inherited bind and close methods
 * act on it.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatement extends SupportSqliteProgram {
    public final SQLiteStatement statement;

    public SqliteStatement(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement, 1);
        this.statement = sQLiteStatement;
    }

    public final void executeUpdateDelete() {
        this.statement.executeUpdateDelete();
    }
}
