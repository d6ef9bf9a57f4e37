/*
 * Forms the base of SqliteStatementWrapper, which adds execution on top of these binding calls.
 * Null checks from Kotlin Intrinsics throw before the delegate is reached, both for the delegate
 * itself and for bindString values.
 */
package app.db.sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts an SQLiteProgram to the SupportSQLiteProgram binding interface; every call forwards unchanged to the
 * delegate with the same index.
 */
public class SqliteProgramWrapper implements SupportSQLiteProgram {
    public final SQLiteProgram delegate;

    public SqliteProgramWrapper(SQLiteProgram delegate) {
        // A null delegate fails here at construction instead of on the first bind.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        // SQLite parameter indexes start at 1. The blob value passes through without a null check,
        // and only bindString checks its value.
        this.delegate.bindBlob(index, value);
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.delegate.bindDouble(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public final void bindNull(int index) {
        // Binding null is done through this call, because bindString rejects a null value.
        this.delegate.bindNull(index);
    }

    @Override
    public final void bindString(int index, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.delegate.bindString(index, value);
    }

    @Override
    public final void clearBindings() {
        // Resets every bound parameter of the delegate to null so the program can be bound again.
        this.delegate.clearBindings();
    }

    @Override
    public final void close() {
        // Closes the framework program, after which the delegate cannot be bound or run.
        this.delegate.close();
    }
}
