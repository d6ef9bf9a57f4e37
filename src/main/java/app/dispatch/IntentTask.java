/*
 * Runs an action chosen by kind. The default path passes an Intent to an IntentHandlerService and
 * then completes a TaskCompletionSource, which releases anyone waiting on its Task once handling
 * ends. The three payloads are stored untyped and cast per case, so the creator must supply them
 * in the order the chosen case expects.
 */
package app.dispatch;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.jvm.internal.Intrinsics;

import services.IntentHandlerService;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class IntentTask implements Runnable {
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
                final IntentHandlerService receiver = (IntentHandlerService) first;
                final Intent intent = (Intent) second;
                final TaskCompletionSource complete = (TaskCompletionSource) third;
                int i = IntentHandlerService.counter;
                receiver.getClass();
                // The finally block sets the null result even when handleIntent throws. The
                // waiting Task therefore completes while the exception still propagates out of
                // run.
                try {
                    receiver.handleIntent(intent);
                } finally {
                    complete.setResult(null);
                }
                return;
            }
        }
    }

    /**
     * Here kind is the last argument, whereas PairTask and IndexedTask take it first.
     */
    public IntentTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
