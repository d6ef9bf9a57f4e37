/*
 * Handles the reply to the first password-recovery request sent from ForgetActivity. When the
 * status is "1", it shows the server message as a success toast and keeps the returned rkey. After
 * 200 ms it swaps step1Layout for step2Layout. Any other reply, including a null body, shows the
 * server message or a fixed fallback through ForgetActivity.showMessage. A transport failure hides
 * progressLayout and shows one of two fixed texts, chosen by whether the call was cancelled.
 */
package app.handlers;

import android.view.View;

import app.dispatch.IndexedTask;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.ForgetActivity;
import click.mobindo.shomareyar.webService.callbacks.CallbackForget;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgetCallback implements Callback<CallbackForget>
{
    public final ForgetActivity activity;

    public ForgetCallback(ForgetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<CallbackForget> call, Response<CallbackForget> response)
    {
        final CallbackForget callbackForget = response.body();
        // The progress layout is hidden on every reply, before the status is checked.
        activity.runOnUiThread(new IndexedTask(3, this));
        if ((callbackForget != null) && callbackForget.status.equals("1")) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    if (callbackForget.message != null && callbackForget.message.length() > 0) G.showSuccessToast(G.appContext, callbackForget.message);
                    // The key is stored before the layout switch is posted, so it is already set
                    // when step2Layout becomes visible 200 ms later.
                    ForgetActivity.requestToken = callbackForget.rkey;
                    G.mainHandler.postDelayed(() -> {
                        activity.step1Layout.setVisibility(View.GONE);
                        activity.step2Layout.setVisibility(View.VISIBLE);
                    }, 200);
                }
            });
        } else {
            // The fallback text is used when the body is null, as for an HTTP error reply, or when
            // its message is null or empty.
            String message = ((callbackForget != null) && (callbackForget.message != null) && (callbackForget.message.length() > 0)) ? callbackForget.message : "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید";
            ForgetActivity.showMessage(activity, message);
        }
    }

    @Override
    public final void onFailure(Call<CallbackForget> call, Throwable error)
    {
        activity.runOnUiThread(hideProgress);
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
