/*
 * Runs an action chosen by kind over two untyped payloads. The actions notify invalidation
 * observers of changed tables, cancel a Future when a session result was cancelled, show a dialog
 * message, or deliver a provider result once to a pending handler. Each case casts first and
 * second to its own types, so the creator must match kind to payloads.
 */
package app.dispatch;

import async.ResultFuture;

import click.mobindo.shomareyar.utils.CallDialog;

import components.InitializationTask;

import java.util.concurrent.Future;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import provider.DeferredProvider;
import provider.ProviderResult;

import session.ProviderSession;

import state.StateHolder;

public final class TripleArgTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Records the result on the InitializationTask and hands it to the waiting handler. The task's
     * provider must still be identical to EMPTY, so a second delivery throws
     * IllegalStateException.
     */
    private final void deliver() {
        final InitializationTask task = (InitializationTask) first;
        final ProviderResult result = (ProviderResult) second;

        if (task.provider != InitializationTask.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }

        final DeferredProvider.Handler emitter;
        // The handler is swapped out and the provider is set together under the task's lock, so
        // code that also synchronises on the task sees both change at once. onProvided runs only
        // after the lock is released.
        synchronized (task) {
            emitter = task.handler;
            task.handler = null;
            task.provider = result;
        }
        emitter.onProvided(result);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final ObserverOwner owner = (ObserverOwner) first;
                final String[] tables = (String[]) second;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                final InvalidationTracker tracker = owner.tracker;
                // The observers are notified with this copy, not the caller's array.
                final String[] scope = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter(scope, "tables");
                // The loop holds the observerMap lock, so code that locks the same map cannot add
                // or remove observers during iteration.
                synchronized (tracker.observerMap) {
                    final Iterator<Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper>> iterator =
                            tracker.observerMap.iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper> entry =
                                iterator.next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        final InvalidationTracker.Observer observer = entry.getKey();
                        final InvalidationTracker.ObserverWrapper wrapper = entry.getValue();
                        observer.getClass();
                        // Entries keyed by an ObserverOwner.OwnObserver are skipped; every other
                        // wrapper receives the same table names.
                        if (!(observer instanceof ObserverOwner.OwnObserver)) {
                            wrapper.notifyTables(scope);
                        }
                    }
                }
                return;
            }
            case 1: {
                final QueryCallbackDatabase db = (QueryCallbackDatabase) first;
                final String sql = (String) second;
                Intrinsics.checkNotNullParameter(db, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                throw null;
            }
            case 2: {
                final ProviderSession session = (ProviderSession) first;
                final Future future = (Future) second;
                // The Future is cancelled with interruption only when the session's result value
                // is a ResultFuture.Cancellation; any other value leaves it untouched.
                if (session.result.value instanceof ResultFuture.Cancellation) {
                    future.cancel(true);
                }
                return;
            }
            case 3: {
                final CallDialog.FetchCallback fetchCallback = (CallDialog.FetchCallback) first;
                final String message = (String) second;
                fetchCallback.dialog.showResult(message);
                return;
            }
            case 4: {
                deliver();
                return;
            }
            default: {
                ((StateHolder.Listener) first).getClass();
                throw null;
            }
        }
    }

    public TripleArgTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
