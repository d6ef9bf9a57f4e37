// Stand-in for a third-party library internal (tasks.TaskExecutor): only the members that
// app/dispatch uses.
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    public final Executor delegate;

    public TaskExecutor(Executor delegate) {
        this.delegate = delegate;
    }
}
