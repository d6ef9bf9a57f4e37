package app.db.sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * Keeps the SQLiteStatement typed separately so the execute calls need no cast.
 */
public final class SqliteStatementWrapper extends SqliteProgramWrapper implements p1.f {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override // p1.f
    public final long L0() {
        // Returns the new row ID, or -1 when the insert fails.
        return this.statement.executeInsert();
    }

    @Override // p1.f
    public final int v() {
        return this.statement.executeUpdateDelete();
    }
}
