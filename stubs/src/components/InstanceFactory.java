// Stand-in for a third-party library internal (components.InstanceFactory): only the members that
// support/EventLogger uses.
package components;

public interface InstanceFactory {
    Object getComponents(DependencyContainer container);
}
