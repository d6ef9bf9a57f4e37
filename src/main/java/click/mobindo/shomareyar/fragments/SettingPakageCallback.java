/*
 * Receives the reply to Setting's package request and turns it into work posted on G.mainHandler.
 * Every reply, good or not, posts one runnable holding this callback, and a reply with status "1"
 * also posts one carrying the reply itself. applyPakage copies that reply's vip flag and unread
 * count into G, refreshes HomeActivity's count and then resets the Setting screen. A failed call
 * posts a single runnable.
 */
package click.mobindo.shomareyar.fragments;

import android.util.Log;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.HomeActivity;
import click.mobindo.shomareyar.webService.callbacks.CallbackPakage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for Setting's balance request. All view and global-state work goes through
 * G.mainHandler.
 */
class SettingPakageCallback implements Callback<CallbackPakage> {
    final Setting setting;

    public SettingPakageCallback(Setting setting) {
        this.setting = setting;
    }

    @Override
    public void onResponse(Call<CallbackPakage> call, Response<CallbackPakage> response) {

        CallbackPakage resPostMessage = response.body();
        G.mainHandler.post(new TaskRunnable(this, 2));
        if (resPostMessage != null && resPostMessage.status.equals("1")) {

            G.mainHandler.post(new SerializableActionRunnable(this, resPostMessage, 2));
        } else {

            // A null body or a status other than "1" is only logged here, though the runnable
            // posted above still runs.
            Log.i("iii", "error");
        }
    }

    public static void hideRefreshOnResponse(SettingPakageCallback callback) {
        callback.setting.pullToRefresh.setRefreshing(false);
    }

    public static void hideRefreshOnFailure(SettingPakageCallback callback) {
        callback.setting.pullToRefresh.setRefreshing(false);
    }

    public static void applyPakage(SettingPakageCallback callback, CallbackPakage resPostMessage) {
        try {

            // A null vip counts as false, so boxedFlag is cleared rather than kept from an earlier
            // reply.
            if (resPostMessage.vip != null && resPostMessage.vip) {
                G.boxedFlag = true;
            } else {
                G.boxedFlag = false;
            }
            // A null, zero or negative count stores 0. For example, countmessage -2 gives
            // notificationCount 0.
            if (resPostMessage.countmessage != null && resPostMessage.countmessage > 0) {
                G.notificationCount = resPostMessage.countmessage;
            } else {
                G.notificationCount = 0;
            }
            HomeActivity.updateNotCount();

        } catch (Exception ignore) {
        }
        // This sits outside the try, so the screen is reset even when updating the flags or the
        // count throws.
        callback.setting.resetSetting();
    }

    @Override
    public void onFailure(Call<CallbackPakage> call, Throwable t) {
        G.mainHandler.post(new ObjectRunnable(3, this));
    }
}
