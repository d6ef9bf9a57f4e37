package app.call.detect;

import android.content.Context;

import click.mobindo.shomareyar.utils.CallReceiver;

/**
 * Posted after an empty response body: counts one more retry on the receiver and sends the lookup
 * again with the notification's request id and the display type the callback holds.
 */
public class EmptyResponseRetry implements Runnable {
    public final PhoneLookupCallback owner;
    public final Context context;
    public final String phoneNumber;
    public final int requestId;
    public final int displayType;

    @Override
    public final void run() {
        owner.receiver.retryCount++;
        CallReceiver.handleIncomingCall(requestId, displayType, context, owner.receiver, phoneNumber);
    }

    public EmptyResponseRetry(PhoneLookupCallback owner, Context context, String phoneNumber, int requestId, int displayType) {
        this.owner = owner;
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.requestId = requestId;
        this.displayType = displayType;
    }
}
