/*
 * Handles the login reply for LoginActivity. Every reply first hides progressLayout. For a status
 * of "1", on the main handler it shows a success toast with the server message or a fixed default.
 * It then passes mobile, user and name to G.saveUserData and opens HomeActivity only if
 * G.isLoggedIn() reports true. Other replies show the server message or a fallback through
 * LoginActivity.showMessage. Failures hide the progress view and show a fixed text.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.HomeActivity;
import click.mobindo.shomareyar.activity.LoginActivity;
import click.mobindo.shomareyar.webService.callbacks.CallbackLogin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback<CallbackLogin>
{
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<CallbackLogin> call, Response<CallbackLogin> response)
    {
        final CallbackLogin callbackLogin = response.body();
        activity.runOnUiThread(() -> activity.progressLayout.setVisibility(View.GONE));
        if ((callbackLogin != null) && callbackLogin.status.equals("1")) {
            G.mainHandler.post(new Runnable() {
                public void run()
                {
                    // Each block has its own empty catch, so a failing toast does not stop the
                    // user data from being saved.
                    try {
                        String message = "شما با موفقیت وارد حساب کاربری خود شدید";
                        // The default text is replaced only by a non-null, non-empty server
                        // message.
                        if (callbackLogin.message != null && callbackLogin.message.length() > 0) message = callbackLogin.message;
                        G.showSuccessToast(G.currentActivity, message);
                    } catch (Exception e) {
                    }

                    try {
                        G.saveUserData(callbackLogin.mobile, callbackLogin.user, callbackLogin.name);
                        // Checked after saving, so HomeActivity opens only when the saved data
                        // passes this test. Otherwise the user stays on LoginActivity with no
                        // further message.
                        if (G.isLoggedIn()) {
                            activity.startActivity(new Intent(activity, HomeActivity.class));
                            activity.finish();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            // Covers a null body, such as an HTTP error reply, as well as any status other than
            // "1".
            String message = ((callbackLogin != null) && (callbackLogin.message != null) && (callbackLogin.message.length() > 0)) ? callbackLogin.message : "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید";
            LoginActivity.showMessage(activity, message);
        }
    }

    @Override
    public final void onFailure(Call<CallbackLogin> call, Throwable error)
    {
        activity.runOnUiThread(new Runnable() {
            public final void run()
            {
                activity.progressLayout.setVisibility(View.GONE);
            }
        });

        // Which of the two fixed texts is shown depends on call.isCanceled().
        if (!call.isCanceled()) LoginActivity.showMessage(activity, "اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید");
        else LoginActivity.showMessage(activity, "ارتباط با سرور برقرار نشد");
    }
}
