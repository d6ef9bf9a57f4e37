/*
 * Starts showing caller information for one number in the way displayType chooses. Type 1 builds a
 * notification under a fresh random request id and hands off to CallReceiver.handleIncomingCall.
 * Type 2 opens the CallDialog activity with the number in the "phone_no" extra. Any other type
 * only stores the new id.
 */
package app.call.detect;

import android.content.Context;
import android.content.Intent;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.utils.CallDialog;
import click.mobindo.shomareyar.utils.CallReceiver;

import java.util.Random;

public final class PhoneLookupTask implements Runnable {
    public final CallReceiver receiver;
    public final int displayType;
    public final Context context;
    public final String phoneNumber;

    @Override
    public final void run() {
        // nextInt(999) gives 0 to 998, so the id falls between 1 and 999 and is never 0.
        int requestId = new Random().nextInt(999) + 1;
        // Stored on the receiver so that later updates and the hand-off use the same notification
        // id.
        receiver.requestId = requestId;

        if (displayType == 1) {
            receiver.notification = G.buildCallNotification(requestId, context, phoneNumber);
            CallReceiver.handleIncomingCall(receiver.requestId, displayType, context, receiver, phoneNumber);

        } else if (displayType == 2) {
            // The activity is started from receiver.context rather than this task's context field.
            Intent intent = new Intent(receiver.context, CallDialog.class);
            // NEW_TASK is required when an activity is started from a non-Activity context, and
            // SINGLE_TOP reuses a CallDialog already on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("phone_no", phoneNumber);
            receiver.context.startActivity(intent);
        }
    }

    public PhoneLookupTask(CallReceiver receiver, int displayType, Context context, String phoneNumber) {
        this.receiver = receiver;
        this.displayType = displayType;
        this.context = context;
        this.phoneNumber = phoneNumber;
    }
}
