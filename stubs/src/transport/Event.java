// Stand-in for a third-party library internal (transport.Event): only the members that
// support/EventLogger uses.
package transport;

public final class Event {
}
