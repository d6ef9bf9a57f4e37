package app.dispatch;

import android.content.Intent;

import completion.CompletionSource;

import kotlin.jvm.internal.Intrinsics;

import services.IntentHandlerService;

import sql.SqlQuery;

/**
 * Three-argument task; the constructor takes kind last, as in QuadArgTask.
 */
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
                final SqlQuery query = (SqlQuery) second;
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
                final CompletionSource complete = (CompletionSource) third;
                int i = IntentHandlerService.counter;
                receiver.getClass();
                try {
                    receiver.handleIntent(intent);
                } finally {
                    complete.setResult(null);
                }
                return;
            }
        }
    }

    public IntentTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
