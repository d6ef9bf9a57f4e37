package app.call.detect;

import android.content.Context;
import android.content.Intent;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.utils.CallDialog;
import click.mobindo.shomareyar.utils.CallReceiver;

import java.util.Random;

public final class PhoneLookupTask implements Runnable {
    public final CallReceiver receiver;
    public final int type;
    public final Context context;
    public final String phoneNumber;

    @Override
    public final void run() {
        String defaultAvatarUrl = G.DEFAULT_AVATAR_URL;
        // The request id lies in 1..999 and is stored on the receiver so later handling of this
        // call uses the same id.
        int requestId = new Random().nextInt(999) + 1;
        receiver.requestId = requestId;
        String number = phoneNumber;
        int lookupType = type;

        // Type 1 shows a notification and starts the lookup; type 2 opens CallDialog with the
        // number instead.
        if (lookupType == 1) {
            receiver.notification = G.buildCallNotification(requestId, context, number);
            CallReceiver.handleIncomingCall(receiver.requestId, lookupType, context, receiver, number);

        } else if (lookupType == 2) {
            Intent intent = new Intent(receiver.context, CallDialog.class);
            // NEW_TASK is required because the activity is started from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(536870912);
            intent.putExtra("phone_no", number);
            receiver.context.startActivity(intent);
        }
    }

    public PhoneLookupTask(CallReceiver receiver, int type, Context context, String phoneNumber) {
        this.receiver = receiver;
        this.type = type;
        this.context = context;
        this.phoneNumber = phoneNumber;
    }
}
