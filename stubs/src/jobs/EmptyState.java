// Stand-in for a third-party library internal (jobs.EmptyState): only the members that
// support/EventLogger uses.
package jobs;

public final class EmptyState {
    public EmptyState(boolean active) {
    }
}
