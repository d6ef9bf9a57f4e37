// Stand-in for the library internal that app/dispatch names InvalidationTracker (androidx.room
// keeps its own observer map private): only the members that app/dispatch/TripleArgTask and
// IndexedTask use.
package app.dispatch;

import androidx.arch.core.internal.SafeIterableMap;

public class InvalidationTracker {
    public final SafeIterableMap<Observer, ObserverWrapper> observerMap = new SafeIterableMap<>();

    public void removeObserver(Observer observer) {
        observerMap.remove(observer);
    }

    public abstract static class Observer {
    }

    public static final class ObserverWrapper {
        public void notifyTables(String[] tables) {
        }
    }
}
