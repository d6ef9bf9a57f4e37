// Stand-in for a third-party library internal (handlers.PairRunnable): only the members that
// app/dispatch/TripleTask uses; it runs the task and reports to the callback, as PairTask kind 2
// does.
package handlers;

import tasks.TaskCompletion;

public final class PairRunnable implements Runnable {
    public final Runnable task;
    public final TaskCompletion.Listener callback;

    public PairRunnable(int kind, Runnable task, TaskCompletion.Listener callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            task.run();
            ((TaskCompletion.Completer) callback).outer.setResult(null);
        } catch (Exception e) {
            ((TaskCompletion.Completer) callback).outer.setException(e);
        }
    }
}
