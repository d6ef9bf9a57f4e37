// Stand-in for a third-party library internal (state.StateHolder): only the members that
// app/dispatch/TripleArgTask and TripleTask use.
package state;

public final class StateHolder {
    public interface Listener {
    }

    public interface Callback {
    }
}
