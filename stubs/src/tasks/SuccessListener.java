// Stand-in for a third-party library internal (tasks.SuccessListener): only the members that
// support/EventLogger uses.
package tasks;

import executors.ImmediateExecutor;

public final class SuccessListener {
    public SuccessListener(ImmediateExecutor executor, Object listener) {
    }
}
