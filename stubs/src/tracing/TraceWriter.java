// Stand-in for a third-party library internal (tracing.TraceWriter): only the members that
// support/EventLogger uses.
package tracing;

public interface TraceWriter {
    void write(String message);
}
