// Stand-in for a third-party library internal (tasks.TaskCompletion): only the members that
// app/dispatch uses.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletion {
    public interface Listener {
    }

    public static final class Completer implements Listener {
        public final TaskCompletionSource<Void> outer;

        public Completer(TaskCompletionSource<Void> outer) {
            this.outer = outer;
        }
    }
}
