/*
 * Posted by PhoneLookupCallback when a response's status is not "1", it replaces the notification
 * text for requestId with a fixed unknown-caller text.
 */
package app.call.detect;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import click.mobindo.shomareyar.G;

public final class NotFoundNotifier implements Runnable {
    public final PhoneLookupCallback owner;
    public final Context context;
    public final int requestId;
    public final String phoneNumber;

    @Override
    public final void run() {
        // The builder comes from the receiver, so the update targets the notification that was
        // created for this call.
        NotificationCompat.Builder notification = owner.receiver.notification;
        G.updateNotification(context, notification, requestId, phoneNumber, "ناشناس");
    }

    public NotFoundNotifier(PhoneLookupCallback owner, Context context, int requestId, String phoneNumber) {
        this.owner = owner;
        this.context = context;
        this.requestId = requestId;
        this.phoneNumber = phoneNumber;
    }
}
