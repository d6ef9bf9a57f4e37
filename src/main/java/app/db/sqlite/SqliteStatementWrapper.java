/*
 * Adds statement execution to the binding wrapper. The same SQLiteStatement is held both as the
 * superclass delegate, for binding, and in statement, for the execute methods.
 */
package app.db.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final void execute() {
        this.statement.execute();
    }

    @Override
    public final long executeInsert() {
        // Returns the new row id, or -1 if the insert did not add a row.
        return this.statement.executeInsert();
    }

    @Override
    public final int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return this.statement.executeUpdateDelete();
    }

    @Override
    public final long simpleQueryForLong() {
        // Reads the first column of the first row, and throws SQLiteDoneException when the query
        // returns no rows.
        return this.statement.simpleQueryForLong();
    }

    @Override
    public final String simpleQueryForString() {
        return this.statement.simpleQueryForString();
    }
}
