/*
 * Runs an action chosen by kind over two untyped payloads. One case shows a text result on a call
 * dialog. The default case runs a Runnable and settles a completion listener with its outcome. The
 * kind must match the payload types, or the casts fail.
 */
package app.dispatch;

import click.mobindo.shomareyar.utils.CallDialog;

import kotlin.jvm.internal.Intrinsics;

import tasks.TaskCompletion;

public final class PairTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final QueryCallbackDatabase db = (QueryCallbackDatabase) first;
                final String query = (String) second;
                Intrinsics.checkNotNullParameter(db, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                throw null;
            }
            case 1: {
                final CallDialog.FetchCallback fetchCallback = (CallDialog.FetchCallback) first;
                final String text = (String) second;
                fetchCallback.dialog.showResult(text);
                return;
            }
            default: {
                final Runnable task = (Runnable) first;
                final TaskCompletion.Listener callback = (TaskCompletion.Listener) second;
                // On success the listener gets a null result. Any Exception thrown by the task
                // goes to setException instead, so the completion is settled either way.
                // Throwables that are not Exceptions escape and leave it unsettled.
                try {
                    task.run();
                    ((TaskCompletion.Completer) callback).outer.setResult(null);
                } catch (Exception e) {
                    ((TaskCompletion.Completer) callback).outer.setException(e);
                }
                return;
            }
        }
    }

    public PairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
