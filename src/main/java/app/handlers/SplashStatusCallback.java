package app.handlers;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.SplashActivity;
import click.mobindo.shomareyar.webService.callbacks.CallbackStatus;

import j2.w_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the status reply requested by SplashActivity.
 */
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
            // G.tokenRequested is set only on status "1", before the UI task is queued.
            G.tokenRequested = true;
            activity.runOnUiThread(new w_2(1, this, callbackStatus));
        } else {
            // Falls back to the fixed text when the body or its message is null or empty.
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
