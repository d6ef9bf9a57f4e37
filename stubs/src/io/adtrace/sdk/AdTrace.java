/*
 * Stand-in for the AdTrace analytics SDK. A plain stand-in: it keeps the config and the push token
 * and counts activity resumes and pauses; nothing leaves the device.
 */
package io.adtrace.sdk;

import android.content.Context;

public final class AdTrace {
    public static AdTraceConfig config;
    public static String pushToken;
    public static int resumeCount;
    public static int pauseCount;

    private AdTrace() {
    }

    public static void onCreate(AdTraceConfig adTraceConfig) {
        config = adTraceConfig;
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
    }

    public static void onResume() {
        resumeCount++;
    }

    public static void onPause() {
        pauseCount++;
    }
}
