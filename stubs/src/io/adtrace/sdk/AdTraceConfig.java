/*
 * Stand-in for the AdTrace analytics SDK's config. A plain stand-in that keeps what it is given.
 */
package io.adtrace.sdk;

import android.content.Context;

public final class AdTraceConfig {
    public final Context context;
    public final String appToken;
    public final String environment;
    public LogLevel logLevel;

    public AdTraceConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
