// Stand-in for a third-party library internal (state.ToggleState): only the members that
// app/dispatch/IndexedTask uses.
package state;

public final class ToggleState {
    public boolean secondClick;
    public boolean selected;
}
