// Stand-in for a third-party library internal (json.JsonTokenReader): only the members that
// support/EventLogger uses.
package json;

public final class JsonTokenReader {
}
