/*
 * Handles the reply to a ChangePassword save request, and each outcome hides the progress overlay
 * linProgress. A body with status "1" posts showSavedMessage. A null body or any other status
 * posts a ResultRunnable and logs. A network failure posts a SimpleRunnable and asks
 * ChangePassword for one of two fixed toast texts. The static methods reach the private helpers
 * for code that holds only the callback.
 */
package click.mobindo.shomareyar.fragments;

import android.util.Log;
import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

class ChangePasswordVerifyCallback implements Callback<CallbackVerify> {
    final ChangePassword fragment;

    @Override
    public void onResponse(Call<CallbackVerify> call, Response<CallbackVerify> response) {
        final CallbackVerify resp = response.body();
        // Here status is compared as a string, and a null status in a non-null body throws from
        // equals.
        if (resp != null && resp.status.equals("1")) {
            G.mainHandler.post(() -> showSavedMessage(resp));
        } else {
            // resp may be null here. showSaveError then shows the fixed fallback
            // message.
            G.mainHandler.post(new ResultRunnable(this, resp, 0));

            Log.i("iii", "error");
        }
    }

    public ChangePasswordVerifyCallback(ChangePassword fragment) {
        this.fragment = fragment;
    }

    /**
     * A forwarder for the failure path that hides the overlay without showing a toast.
     */
    public static void stopProgressOnFailure(ChangePasswordVerifyCallback callback) {
        callback.stopProgress();
    }

    public static void showSaveErrorOnResponse(ChangePasswordVerifyCallback callback, CallbackVerify resp) {
        callback.showSaveError(resp);
    }

    private void stopProgress() {
        fragment.linProgress.setVisibility(View.GONE);
    }

    /**
     * On success the server's message is shown through G.showSuccessToast, and then the overlay is
     * hidden.
     */
    private void showSavedMessage(CallbackVerify resp) {
        G.showSuccessToast(G.appContext, resp.message);
        fragment.linProgress.setVisibility(View.GONE);
    }

    /**
     * The overlay is hidden first. A non-null message is shown as it is, even when it is empty.
     */
    private void showSaveError(CallbackVerify resp) {
        fragment.linProgress.setVisibility(View.GONE);
        if (resp != null && resp.message != null) {
            G.showInfoToast(G.appContext, resp.message);
        } else {
            G.showInfoToast(G.appContext, "مشکلی در ثبت بروزرسانی به وجود آمد لطفا مجددا سعی نمایید");
        }
    }

    @Override
    public void onFailure(Call<CallbackVerify> call, Throwable t) {
        // The overlay is hidden on the main handler, while the failure toast is requested
        // immediately.
        G.mainHandler.post(new SimpleRunnable(this, 0));
        ChangePassword.showInfoToast(!call.isCanceled() ? "اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید" : "ارتباط با سرور برقرار نشد");
    }
}
