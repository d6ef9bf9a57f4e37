/*
 * Runs an action chosen by kind over three untyped payloads. Its default case wraps a Runnable and
 * a completion listener in a PairTask and submits that to the executor's delegate. The runnable's
 * outcome then settles the listener on whatever thread the delegate uses.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteQuery;

import tasks.TaskCompletion;
import tasks.TaskExecutor;

public final class QuadArgTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final QueryCallbackDatabase db = (QueryCallbackDatabase) first;
                final SupportSQLiteQuery query = (SupportSQLiteQuery) second;
                final OpenCallbackHelper helper = (OpenCallbackHelper) third;
                Intrinsics.checkNotNullParameter(db, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(helper, "$queryInterceptorProgram");
                query.getSql();
                throw null;
            }
            default: {
                final TaskExecutor executor = (TaskExecutor) first;
                final Runnable runnable = (Runnable) second;
                final TaskCompletion.Listener callback = (TaskCompletion.Listener) third;
                executor.getClass();
                // Kind 2 lands in PairTask's default branch. That branch runs the runnable, then
                // reports either success or the thrown Exception to the listener.
                final PairTask runnableTask = new PairTask(2, runnable, callback);
                executor.delegate.execute(runnableTask);
                return;
            }
        }
    }

    public QuadArgTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
