package app.db.sqlite;

import android.database.sqlite.SQLiteProgram;

/**
 * Adapts an SQLiteProgram to the p1.d_2 binding interface; every call forwards unchanged to the
 * delegate with the same index.
 */
public class SqliteProgramWrapper implements p1.d_2 {
    public final SQLiteProgram delegate;

    public SqliteProgramWrapper(SQLiteProgram delegate) {
        ad.f.e(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override // p1.d_2
    public final void U(int index, byte[] value) {
        this.delegate.bindBlob(index, value);
    }

    @Override // p1.d_2
    public final void A(int index, double value) {
        this.delegate.bindDouble(index, value);
    }

    @Override // p1.d_2
    public final void P(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override // p1.d_2
    public final void l0(int index) {
        this.delegate.bindNull(index);
    }

    /**
     * Argument order here is value first, then index, unlike the other bind methods.
     */
    @Override // p1.d_2
    public final void V(String value, int index) {
        ad.f.e(value, "value");
        this.delegate.bindString(index, value);
    }

    @Override // p1.d_2
    public final void close() {
        this.delegate.close();
    }
}
