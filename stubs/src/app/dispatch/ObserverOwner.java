// Stand-in for a third-party library internal (app.dispatch.ObserverOwner): only the members that
// app/dispatch/TripleArgTask and IndexedTask use.
package app.dispatch;

public final class ObserverOwner {
    public InvalidationTracker tracker;
    public InvalidationTracker.Observer observer;

    public static final class OwnObserver extends InvalidationTracker.Observer {
    }
}
