/*
 * Declares no members of its own; it only implements SqlStatement.
 */
package app.dispatch;

import sql.SqlStatement;

public final class StatementHelper implements SqlStatement {
}
