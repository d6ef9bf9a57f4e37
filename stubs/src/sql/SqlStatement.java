// Stand-in for a third-party library internal (sql.SqlStatement): only the members that
// app/dispatch uses.
package sql;

public interface SqlStatement {
}
