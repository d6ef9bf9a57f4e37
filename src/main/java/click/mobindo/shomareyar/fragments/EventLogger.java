package click.mobindo.shomareyar.fragments;

import android.util.Log;

public final class EventLogger {
    /**
     * Appends to the builder it is given, so each call needs a fresh one. The tag is eventType
     * followed by key.
     */
    public static void logEvent(StringBuilder builder, String eventType, String key, String value) {
        builder.append(eventType);
        builder.append(key);
        Log.i(builder.toString(), value);
    }
}
