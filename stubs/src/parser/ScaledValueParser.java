// Stand-in for a third-party library internal (parser.ScaledValueParser): only the members that
// support/EventLogger uses.
package parser;

import json.JsonTokenReader;

public interface ScaledValueParser {
    Object scaleValue(JsonTokenReader reader, float scale);
}
