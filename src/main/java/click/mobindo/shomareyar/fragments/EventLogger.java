package click.mobindo.shomareyar.fragments;

import android.util.Log;

public final class EventLogger {
    /**
     * Appends to the builder it is given, so each call needs a fresh one. The tag is tagPrefix
     * followed by tagSuffix.
     */
    public static void logEvent(StringBuilder builder, String tagPrefix, String tagSuffix, String event) {
        builder.append(tagPrefix);
        builder.append(tagSuffix);
        Log.i(builder.toString(), event);
    }
}
