// Stand-in for a third-party library internal (sql.SqlProgram): only the members that app/dispatch
// uses.
package sql;

public interface SqlProgram {
}
