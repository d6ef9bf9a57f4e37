// Stand-in for a third-party library internal (transport.EventSink): only the members that
// support/EventLogger uses.
package transport;

import tracing.TraceWriter;

public interface EventSink {
    void onEvent(Event event);

    void logEvent(TraceWriter writer);

    void flush();
}
