// Stand-in for a third-party library internal (tasks.CallbackExecutors): only the members that
// support/EventLogger uses.
package tasks;

import executors.ImmediateExecutor;

public final class CallbackExecutors {
    public static final ImmediateExecutor IMMEDIATE = new ImmediateExecutor();
}
