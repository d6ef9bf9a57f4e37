// Stand-in for a third-party library internal (sql.SqlDatabase): only the members that app/dispatch
// uses.
package sql;

public interface SqlDatabase {
}
