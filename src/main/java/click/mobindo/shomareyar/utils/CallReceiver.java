package click.mobindo.shomareyar.utils;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.call.detect.CallStateReceiver;
import app.call.detect.PhoneLookupCallback;
import app.call.detect.PhoneLookupTask;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.webService.RestAdapter;

/**
 * The registered PHONE_STATE receiver: each incoming call gets a lookup, shown in the notification
 * that G.buildCallNotification posted under requestId, or in CallDialog.
 */
public class CallReceiver extends CallStateReceiver {
    public int requestId;
    public NotificationCompat.Builder notification;
    public Context context;
    public int retryCount;

    @Override
    public void onIncomingCall(Context context, String number, int displayType) {
        this.context = context;
        retryCount = 0;
        G.mainHandler.post(new PhoneLookupTask(this, displayType, context, number));
    }

    /**
     * Sends one lookup; its callback replaces the text of notification requestId, or retries.
     */
    public static void handleIncomingCall(int requestId, int displayType, Context context, CallReceiver receiver, String number) {
        RestAdapter.createAPI().findPhone(number, G.loadToken(), G.androidId, true)
                .enqueue(new PhoneLookupCallback(requestId, displayType, context, receiver, number));
    }
}
