/*
 * Handles the registration reply for RegisterActivity, using the mobile and name captured when the
 * request was built. On status "1" it shows the server message through helper.MessageHelper. After
 * 3000 ms it either opens HomeActivity, when the reply carries a non-empty user, or switches the
 * form to step "level2". Other replies show the server message or a fixed fallback. Transport
 * failures hide progressLayout and show a fixed text.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import app.dispatch.IndexedTask;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.HomeActivity;
import click.mobindo.shomareyar.activity.RegisterActivity;
import click.mobindo.shomareyar.webService.callbacks.CallbackRegister;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegisterCallback implements Callback<CallbackRegister>
{
    public final RegisterActivity activity;
    /**
     * Held from the request and saved together with the user returned in the reply.
     */
    public final String mobile;
    public final String name;

    public RegisterCallback(RegisterActivity activity, String mobile, String name)
    {
        this.activity = activity;
        this.mobile = mobile;
        this.name = name;
    }

    @Override
    public final void onResponse(Call<CallbackRegister> call, Response<CallbackRegister> response)
    {
        final CallbackRegister callbackRegister = response.body();
        activity.runOnUiThread(new IndexedTask(4, this));
        if ((callbackRegister != null) && callbackRegister.status.equals("1")) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    if (callbackRegister.message != null && callbackRegister.message.length() > 0) helper.MessageHelper.show(G.currentActivity, true, callbackRegister.message);
                    // A non-empty user is saved at once, and HomeActivity opens after the 3000 ms
                    // delay. An empty user leads to step "level2" after the same delay.
                    if (callbackRegister.user.length() > 0) {
                        G.saveUserData(mobile, callbackRegister.user, name);
                        G.mainHandler.postDelayed(() -> {
                            activity.startActivity(new Intent(activity, HomeActivity.class));
                            activity.finish();
                        }, 3000);
                    } else {
                        G.mainHandler.postDelayed(() -> activity.showStep("level2"), 3000);
                    }
                }
            });
        } else {
            // Chosen when the body is null, as for an HTTP error reply, or when the status is not
            // "1" and the message is null or empty.
            String message = ((callbackRegister != null) && (callbackRegister.message != null) && (callbackRegister.message.length() > 0)) ? callbackRegister.message : "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید";
            RegisterActivity.showMessage(activity, message);
        }
    }

    @Override
    public final void onFailure(Call<CallbackRegister> call, Throwable error)
    {
        activity.runOnUiThread(new Runnable() {
            public final void run()
            {
                activity.progressLayout.setVisibility(View.GONE);
            }
        });

        // Which fixed text is shown depends on call.isCanceled().
        if (!call.isCanceled()) RegisterActivity.showMessage(activity, "اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید");
        else RegisterActivity.showMessage(activity, "ارتباط با سرور برقرار نشد");
    }
}
