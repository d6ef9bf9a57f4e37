package app.call.detect;

import android.content.Context;

import click.mobindo.shomareyar.utils.CallReceiver;

/**
 * Posted after an empty response body: counts one more retry on the receiver and sends the lookup
 * again. type is the notification's request id and attempt the display type, as the callback
 * holds them.
 */
public class EmptyResponseRetry implements Runnable {
    public final PhoneLookupCallback owner;
    public final Context context;
    public final String phoneNumber;
    public final int type;
    public final int attempt;

    @Override
    public final void run() {
        owner.receiver.retryCount++;
        CallReceiver.handleIncomingCall(type, attempt, context, owner.receiver, phoneNumber);
    }

    public EmptyResponseRetry(PhoneLookupCallback owner, Context context, String phoneNumber, int type, int attempt) {
        this.owner = owner;
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.type = type;
        this.attempt = attempt;
    }
}
