// Stand-in for a third-party library internal (components.DependencyContainer): only the members
// that support/EventLogger uses.
package components;

public interface DependencyContainer {
}
