// Stand-in for a third-party library internal (tasks.FailureListener): only the members that
// support/EventLogger uses.
package tasks;

import executors.ImmediateExecutor;

public final class FailureListener {
    public FailureListener(ImmediateExecutor executor, Object listener) {
    }
}
