package app.call.detect;

import android.content.Context;

/**
 * Posted as the last (10 s) retry after a failed request;
 * it resends the lookup as EmptyResponseRetry does.
 */
public final class FailureSlowRetry extends EmptyResponseRetry {

    public FailureSlowRetry(PhoneLookupCallback owner, Context context, String phoneNumber, int type, int attempt) {
        super(owner, context, phoneNumber, type, attempt);
    }
}
