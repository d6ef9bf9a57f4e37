/*
 * Declares a query contract that takes four untyped arguments and returns an Android SQLiteCursor.
 */
package data.query;

import android.database.sqlite.SQLiteCursor;

public interface CursorQuery4<P1, P2, P3, P4, R>{

  public SQLiteCursor query(Object selection, Object id, Object projection, Object bindings);
}
