/*
 * Handles a RegisterActivity reply whose success moves the form to step "level3". Every reply
 * first hides progressLayout. A status of "1" shows the server message as a success toast before
 * switching steps. Any other reply, including a null body, shows the server message or a fixed
 * fallback through RegisterActivity.showMessage. A transport failure shows one of two fixed texts,
 * chosen by call.isCanceled().
 */
package app.handlers;

import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.RegisterActivity;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegisterVerifyCallback implements Callback<CallbackVerify>
{
    public final RegisterActivity activity;

    public RegisterVerifyCallback(RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<CallbackVerify> call, Response<CallbackVerify> response)
    {
        final CallbackVerify callbackVerify = response.body();
        activity.runOnUiThread(() -> activity.progressLayout.setVisibility(View.GONE));
        if ((callbackVerify != null) && callbackVerify.status.equals("1")) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    if (callbackVerify.message != null && callbackVerify.message.length() > 0) G.showSuccessToast(G.appContext, callbackVerify.message);
                    // Unlike the registration reply, this step switch is not delayed, so it runs
                    // in the same UI task as the toast.
                    activity.showStep("level3");
                }
            });
        } else {
            // Falls back to the fixed text when the body is null or its message is null or empty.
            String message = ((callbackVerify != null) && (callbackVerify.message != null) && (callbackVerify.message.length() > 0)) ? callbackVerify.message : "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید";
            RegisterActivity.showMessage(activity, message);
        }
    }

    @Override
    public final void onFailure(Call<CallbackVerify> call, Throwable error)
    {
        activity.runOnUiThread(new Runnable() {
            public final void run()
            {
                activity.progressLayout.setVisibility(View.GONE);
            }
        });

        if (!call.isCanceled()) RegisterActivity.showMessage(activity, "اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید");
        else RegisterActivity.showMessage(activity, "ارتباط با سرور برقرار نشد");
    }
}
