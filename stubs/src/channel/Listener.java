// Stand-in for a third-party library internal (channel.Listener): only the members that
// support/EventLogger uses.
package channel;

public interface Listener {
}
