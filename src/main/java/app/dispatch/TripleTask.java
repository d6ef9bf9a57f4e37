/*
 * Runs an action chosen by kind over three untyped payloads. Case 1 wraps a Runnable and a
 * completion listener in a PairRunnable of kind 1 and submits it to the executor's delegate. The
 * constructor takes kind last, and each case casts the payloads to its own types, so the caller
 * must keep kind and argument order in step.
 */
package app.dispatch;

import handlers.PairRunnable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import state.StateHolder;

import tasks.TaskCompletion;
import tasks.TaskExecutor;

public final class TripleTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final QueryCallbackDatabase db = (QueryCallbackDatabase) first;
                final String sql = (String) second;
                final List inputArguments = (List) third;
                Intrinsics.checkNotNullParameter(db, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
                throw null;
            }
            case 1: {
                final TaskExecutor executor = (TaskExecutor) first;
                final Runnable runnable = (Runnable) second;
                final TaskCompletion.Listener callback = (TaskCompletion.Listener) third;
                executor.getClass();
                // This follows the same steps as QuadArgTask's default path but builds a
                // PairRunnable instead of a PairTask. How the listener gets settled therefore
                // depends on PairRunnable's kind 1 handling.
                final PairRunnable runnableTask = new PairRunnable(1, runnable, callback);
                executor.delegate.execute(runnableTask);
                return;
            }
            default: {
                ((StateHolder.Callback) first).getClass();
                throw null;
            }
        }
    }

    public TripleTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
