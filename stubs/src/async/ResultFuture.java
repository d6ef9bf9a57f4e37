// Stand-in for a third-party library internal (async.ResultFuture): only the members that
// app/dispatch/TripleArgTask uses.
package async;

public class ResultFuture {
    public volatile Object value;

    public static final class Cancellation {
    }
}
