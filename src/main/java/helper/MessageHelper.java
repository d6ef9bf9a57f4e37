package helper;

import android.app.Activity;

import click.mobindo.shomareyar.G;

/**
 * Shows a short message on the activity's UI thread, so callbacks on any thread may call it:
 * G.showSuccessToast for a success, G.showInfoToast for a failure.
 */
public final class MessageHelper {

    public static void show(final Activity activity, final boolean success, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    G.showSuccessToast(activity, message);
                } else {
                    G.showInfoToast(activity, message);
                }
            }
        });
    }
}
