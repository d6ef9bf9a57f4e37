// Stand-in for a third-party library internal (symbols.Symbol): only the members that
// support/EventLogger uses.
package symbols;

public final class Symbol {
    public final String name;

    public Symbol(String name) {
        this.name = name;
    }
}
