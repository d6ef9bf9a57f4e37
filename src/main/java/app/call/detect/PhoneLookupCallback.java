/*
 * Handles the Retrofit result of a number lookup by posting a Runnable to G.mainHandler for each
 * outcome. A body with status "1" goes to LookupResultNotifier, and any other status goes to
 * NotFoundNotifier. An empty body or a failed call is retried after a delay while
 * receiver.retryCount is below 3. After that a fixed error text is shown. The retry count is read
 * from the receiver here and is not changed.
 */
package app.call.detect;

import android.content.Context;
import android.util.Log;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.utils.CallReceiver;
import click.mobindo.shomareyar.webService.callbacks.CallbackPhoneNumber;

public final class PhoneLookupCallback implements retrofit2.Callback<CallbackPhoneNumber> {
    /**
     * Supplies retryCount for the retry decisions and the notification builder that the posted
     * notifiers update.
     */
    public final CallReceiver receiver;
    public final Context context;
    public final int requestId;
    public final String phoneNumber;
    public final int displayType;

    public PhoneLookupCallback(int requestId, int displayType, Context context, CallReceiver receiver, String phoneNumber) {
        this.receiver = receiver;
        this.context = context;
        this.requestId = requestId;
        this.phoneNumber = phoneNumber;
        this.displayType = displayType;
    }

    @Override
    public final void onResponse(retrofit2.Call<CallbackPhoneNumber> call, retrofit2.Response<CallbackPhoneNumber> response) {
        try {
            CallbackPhoneNumber body = response.body();
            if (body != null) {
                // A null status throws NullPointerException here. It is caught below, logged, and
                // no notification update is posted.
                if (!body.status.equals("1")) {
                    G.mainHandler.post(new NotFoundNotifier(this, context, requestId, phoneNumber));
                    return;
                }
                G.mainHandler.post(new LookupResultNotifier(this, body, context, requestId, phoneNumber));

            } else if (receiver.retryCount < 3) {
                // the third attempt waits longer before retrying
                if (receiver.retryCount == 2) {
                    // For example, retryCount 0 or 1 waits 4000 ms and retryCount 2 waits 10000
                    // ms.
                    G.mainHandler.postDelayed(
                            new EmptyResponseSlowRetry(this, context, phoneNumber, requestId, displayType), 10000L
                    );
                } else {
                    G.mainHandler.postDelayed(
                            new EmptyResponseRetry(this, context, phoneNumber, requestId, displayType), 4000L
                    );
                }

            } else {
                // Kind 0 passes requestId as the code and the number as the payload, and it shows
                // the error text at once.
                G.mainHandler.post(new ConnectivityRetryTask(this, context, requestId, phoneNumber, 0));
            }
        } catch (Exception e) {
            // Any exception in handling is only logged, so the notification keeps its earlier
            // text.
            Log.i("error", "det");
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<CallbackPhoneNumber> call, Throwable error) {

        // Uses the same schedule as an empty body, with 4 s for counts 0 and 1 and 10 s for count
        // 2.
        if (receiver.retryCount < 3) {

            if (receiver.retryCount == 2) {
                G.mainHandler.postDelayed(
                        new FailureSlowRetry(this, context, phoneNumber, requestId, displayType), 10000L
                );
            } else {

                G.mainHandler.postDelayed(
                        new FailureRetry(this, context, phoneNumber, requestId, displayType), 4000L
                );
            }
        } else {

            // Once retries are used up, the notification shows a fixed server-unreachable text.
            G.mainHandler.post(new ServerErrorNotifier(this, context, requestId, phoneNumber));
        }

    }
}
