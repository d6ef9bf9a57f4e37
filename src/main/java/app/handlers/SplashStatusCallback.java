/*
 * Handles the status reply for SplashActivity. On status "1" it sets G.tokenRequested, then on the
 * UI thread writes the ad ids, expiry time and vip flag to G.userPrefs. It also copies vip and the
 * message count into static fields and passes appId to setAdsAppId. Finally it either shows an
 * update dialog or opens MainActivity and finishes. Any other reply, or a transport failure, shows
 * an error dialog with the server message or a fixed text.
 */
package app.handlers;

import android.content.Intent;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.MainActivity;
import click.mobindo.shomareyar.activity.SplashActivity;
import click.mobindo.shomareyar.webService.callbacks.CallbackStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SplashStatusCallback implements Callback<CallbackStatus>
{
    public final SplashActivity activity;

    public SplashStatusCallback(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<CallbackStatus> call, Response<CallbackStatus> resp)
    {
        final CallbackStatus callbackStatus = resp.body();
        if ((callbackStatus != null) && callbackStatus.status.equals("1")) {
            // Set before the UI work is posted, so it is already true by the time the preferences
            // are written.
            G.tokenRequested = true;
            activity.runOnUiThread(() -> {
                // Home reads the ad ids, CallStateReceiver the subscription.
                G.userPrefs.edit().putString("ads_id", callbackStatus.appId).putString("ads_interest", callbackStatus.appInterest)
                        .putString("ads_banner", callbackStatus.appBanner).putLong("user_expire", callbackStatus.expire_time)
                        .putBoolean("user_vip", callbackStatus.vip).apply();
                G.boxedFlag = callbackStatus.vip;
                G.notificationCount = callbackStatus.countmessage;
                activity.setAdsAppId(callbackStatus.appId);
                // A non-empty update value keeps the user on the splash screen with the update
                // dialog; MainActivity opens only when it is empty.
                if (callbackStatus.update.length() > 0) {
                    activity.showUpdateDialog(callbackStatus.update, callbackStatus.update_message);
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
            });
        } else {
            String message = ((callbackStatus != null) && (callbackStatus.message != null) && (callbackStatus.message.length() > 0)) ? callbackStatus.message : "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید";
            activity.showErrorDialog(message, activity);
        }
    }

    @Override
    public final void onFailure(Call<CallbackStatus> call, Throwable error)
    {
        // Which fixed text is shown depends on call.isCanceled().
        String message = !call.isCanceled()?("اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید"):("ارتباط با سرور برقرار نشد");
        activity.showErrorDialog(message, activity);
    }
}
