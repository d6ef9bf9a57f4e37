/*
 * Shows the result of a lookup whose response status was "1" by rewriting the lookup notification
 * for requestId and phoneNumber through G.updateNotification. The first result's name is decrypted
 * with EasyAES. An empty result with error code e_expire shows a fixed subscription text, and an
 * empty result with no error code shows a fixed unknown-caller text. Any other error code leaves
 * the notification unchanged.
 */
package app.call.detect;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.model.PhoneNumber;
import click.mobindo.shomareyar.utils.EasyAES;
import click.mobindo.shomareyar.webService.callbacks.CallbackPhoneNumber;

public final class LookupResultNotifier implements Runnable {
    public final PhoneLookupCallback owner;
    public final CallbackPhoneNumber response;
    public final Context context;
    public final int requestId;
    public final String phoneNumber;

    @Override
    public final void run() {
        int size;
        try {
            // A null response or a null result list throws here, and the method returns without
            // touching the notification.
            size = response.result.size();
        } catch (Exception e) {
            return;
        }
        try {
            String message;
            NotificationCompat.Builder notification;
            if (size > 0) {
                // A null first entry also leaves the notification unchanged.
                if (response.result.get(0) == null) {
                    return;
                }
                PhoneNumber firstResult = response.result.get(0);
                notification = owner.receiver.notification;
                // The name is stored encrypted. A decrypt failure is caught below and nothing is
                // shown.
                message = EasyAES.decrypt(firstResult.name);
            } else {
                String errorCode = response.ecode;
                if (errorCode != null) {
                    // Error codes other than e_expire return silently.
                    if (!errorCode.equals("e_expire")) {
                        return;
                    }
                    notification = owner.receiver.notification;
                    message = "فاقد اشتراک می باشید";
                } else {
                    notification = owner.receiver.notification;
                    message = "ناشناس";
                }
            }
            // Writes into the same builder that owner.receiver holds, the one made when the lookup
            // started.
            G.updateNotification(context, notification, requestId, phoneNumber, message);
        } catch (Exception e) {
            // a failed update leaves the notification as it is
        }
    }

    public LookupResultNotifier(PhoneLookupCallback owner, CallbackPhoneNumber response, Context context, int requestId, String phoneNumber) {
        this.owner = owner;
        this.response = response;
        this.context = context;
        this.requestId = requestId;
        this.phoneNumber = phoneNumber;
    }
}
