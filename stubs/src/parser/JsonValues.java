// Stand-in for a third-party library internal (parser.JsonValues): only the members that
// support/EventLogger uses.
package parser;

import json.JsonTokenReader;

public final class JsonValues {
    public static float readFloat(JsonTokenReader reader) {
        return 0f;
    }
}
