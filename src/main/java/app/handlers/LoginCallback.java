package app.handlers;

import android.content.Intent;
import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.HomeActivity;
import click.mobindo.shomareyar.activity.LoginActivity;
import click.mobindo.shomareyar.webService.callbacks.CallbackLogin;

import m.u0_2;

import ud.b_2;
import ud.d_2;
import ud.p_2;

/**
 * Handles the login reply for LoginActivity.
 */
public final class LoginCallback implements d_2<CallbackLogin>
{
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(b_2<CallbackLogin> call, p_2<CallbackLogin> response)
    {
        final CallbackLogin callbackLogin = response.a;
        activity.runOnUiThread(new u0_2(3, this));
        if ((callbackLogin != null) && callbackLogin.status.equals("1")) {
            // Success work is posted to G.mainHandler, which runs it later rather than through
            // runOnUiThread.
            G.mainHandler.post(new Runnable() {
                public void run()
                {
                    // Each block has its own empty catch, so a failing dialog does not stop the
                    // user data from being saved.
                    try {
                        String message = "شما با موفقیت وارد حساب کاربری خود شدید";
                        // A non-empty server message replaces the default success text.
                        if (callbackLogin.message.length() > 0) message = callbackLogin.message;
                        G.showErrorDialog(G.appHelper, message);
                    } catch (Exception e) {
                    }

                    try {
                        G.saveUserData(callbackLogin.mobile, callbackLogin.user, callbackLogin.name);
                        // HomeActivity opens only if G.isLoggedIn() is true after saving;
                        // otherwise the login screen stays.
                        if (G.isLoggedIn()) {
                            activity.startActivity(new Intent(activity, HomeActivity.class));
                            activity.finish();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            // Falls back to the fixed text when the body or its message is null or empty.
            String message = ((callbackLogin != null) && (callbackLogin.message != null) && (callbackLogin.message.length() > 0)) ? callbackLogin.message : "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید";
            LoginActivity.showMessage(activity, message);
        }
    }

    @Override
    public final void onFailure(b_2<CallbackLogin> call, Throwable error)
    {
        activity.runOnUiThread(new Runnable() {
            public final void run()
            {
                activity.progressLayout.setVisibility(View.GONE);
            }
        });

        // Which of the two fixed texts is shown depends on call.q().
        if (!call.q()) LoginActivity.showMessage(activity, "اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید");
        else LoginActivity.showMessage(activity, "ارتباط با سرور برقرار نشد");
    }
}
