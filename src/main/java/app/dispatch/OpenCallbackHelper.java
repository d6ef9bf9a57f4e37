/*
 * Declares no members of its own; it only implements SqlProgram.
 */
package app.dispatch;

import sql.SqlProgram;

public final class OpenCallbackHelper implements SqlProgram {
}
