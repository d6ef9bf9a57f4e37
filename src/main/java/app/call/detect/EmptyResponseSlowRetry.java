package app.call.detect;

import android.content.Context;

/**
 * Posted as the last (10 s) retry after an empty response body;
 * it resends the lookup as EmptyResponseRetry does.
 */
public final class EmptyResponseSlowRetry extends EmptyResponseRetry {

    public EmptyResponseSlowRetry(PhoneLookupCallback owner, Context context, String phoneNumber, int requestId, int displayType) {
        super(owner, context, phoneNumber, requestId, displayType);
    }
}
