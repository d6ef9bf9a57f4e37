/*
 * Posted by PhoneLookupCallback after repeated call failures, it rewrites the lookup notification
 * with a fixed server-unreachable text.
 */
package app.call.detect;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import click.mobindo.shomareyar.G;

public final class ServerErrorNotifier implements Runnable {
    public final PhoneLookupCallback owner;
    public final Context context;
    public final int requestId;
    public final String phoneNumber;

    @Override
    public final void run() {
        // The builder is the receiver's current one, so this replaces whatever text the
        // notification showed before.
        NotificationCompat.Builder notification = owner.receiver.notification;
        G.updateNotification(context, notification, requestId, phoneNumber, "ارتباط با سرور برقرار نشد");
    }

    public ServerErrorNotifier(PhoneLookupCallback owner, Context context, int requestId, String phoneNumber) {
        this.owner = owner;
        this.context = context;
        this.requestId = requestId;
        this.phoneNumber = phoneNumber;
    }
}
