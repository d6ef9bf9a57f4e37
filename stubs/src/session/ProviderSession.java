// Stand-in for a third-party library internal (session.ProviderSession): only the members that
// app/dispatch/TripleArgTask uses.
package session;

import async.ResultFuture;

public final class ProviderSession {
    public final ResultFuture result = new ResultFuture();
}
