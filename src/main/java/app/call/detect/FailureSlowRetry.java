package app.call.detect;

import android.content.Context;

/**
 * Posted as the last (10 s) retry after a failed request;
 * it resends the lookup as EmptyResponseRetry does.
 */
public final class FailureSlowRetry extends EmptyResponseRetry {

    public FailureSlowRetry(PhoneLookupCallback owner, Context context, String phoneNumber, int requestId, int displayType) {
        super(owner, context, phoneNumber, requestId, displayType);
    }
}
