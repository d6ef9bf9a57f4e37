// Stand-in for a third-party library internal (executors.ImmediateExecutor): only the members that
// support/EventLogger uses.
package executors;

public final class ImmediateExecutor {
}
