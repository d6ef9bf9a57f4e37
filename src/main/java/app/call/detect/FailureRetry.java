package app.call.detect;

import android.content.Context;

/**
 * Posted as a 4 s retry after a failed request;
 * it resends the lookup as EmptyResponseRetry does.
 */
public final class FailureRetry extends EmptyResponseRetry {

    public FailureRetry(PhoneLookupCallback owner, Context context, String phoneNumber, int requestId, int displayType) {
        super(owner, context, phoneNumber, requestId, displayType);
    }
}
