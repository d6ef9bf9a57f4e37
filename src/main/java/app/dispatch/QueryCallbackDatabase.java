/*
 * Declares no members of its own; it only implements SqlDatabase.
 */
package app.dispatch;

import sql.SqlDatabase;

public final class QueryCallbackDatabase implements SqlDatabase {
}
