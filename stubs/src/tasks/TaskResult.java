// Stand-in for a third-party library internal (tasks.TaskResult): only the members that
// support/EventLogger uses.
package tasks;

import java.util.ArrayList;
import java.util.List;

public final class TaskResult {
    public final Object lock = new Object();
    public boolean complete;
    public final List<Object> listeners = new ArrayList<>();

    public boolean isSuccessful() {
        return false;
    }

    public Object getResult() {
        return null;
    }

    public Exception getException() {
        return null;
    }

    public void flushIfComplete() {
    }
}
