/*
 * Handles a ForgetActivity recovery reply whose success leaves the recovery screen. It stores no
 * key. A status of "1" shows the server message as a success toast, then 200 ms later opens
 * LoginActivity and finishes ForgetActivity. Any other reply shows the server message or a fixed
 * fallback. progressLayout is hidden on every reply and on failure.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.ForgetActivity;
import click.mobindo.shomareyar.activity.LoginActivity;
import click.mobindo.shomareyar.webService.callbacks.CallbackForget;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgetDelayedCallback implements Callback<CallbackForget>
{
    public final ForgetActivity activity;

    public ForgetDelayedCallback(ForgetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<CallbackForget> call, Response<CallbackForget> response)
    {
        final CallbackForget callbackForget = response.body();
        // Hidden before the status is checked, so the progress view goes away on success and on
        // error alike.
        activity.runOnUiThread(() -> activity.progressLayout.setVisibility(View.GONE));
        if ((callbackForget != null) && callbackForget.status.equals("1")) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    if (callbackForget.message != null && callbackForget.message.length() > 0) G.showSuccessToast(G.appContext, callbackForget.message);
                    G.mainHandler.postDelayed(() -> {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        // Finishing removes ForgetActivity from the back stack, so Back from
                        // LoginActivity does not return to the recovery form.
                        activity.finish();
                    }, 200);
                }
            });
        } else {
            String message = ((callbackForget != null) && (callbackForget.message != null) && (callbackForget.message.length() > 0)) ? callbackForget.message : "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید";
            ForgetActivity.showMessage(activity, message);
        }
    }

    @Override
    public final void onFailure(Call<CallbackForget> call, Throwable error)
    {
        activity.runOnUiThread(hideProgress);
        // A cancelled call and any other failure, such as a timeout, each get their own fixed
        // text.
        if (!call.isCanceled()) ForgetActivity.showMessage(activity, "اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید");
        else ForgetActivity.showMessage(activity, "ارتباط با سرور برقرار نشد");
    }

    private final Runnable hideProgress = new Runnable() {
        @Override
        public final void run()
        {
            activity.progressLayout.setVisibility(View.GONE);
        }
    };
}
