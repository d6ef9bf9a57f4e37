/*
 * Handles the server's reply to a profile save, so the caller and the spinner learn how the save
 * went. Retrofit may deliver onResponse and onFailure off the main thread, so the view work is
 * posted to G.mainHandler. A body with status "1" goes into a SerializableRunnable, and any other
 * reply into a SerializableActionRunnable. Each runnable gets this callback and the body. The
 * static methods take the callback as a parameter so code outside the instance can reach its
 * ChangeProfile.
 */
package click.mobindo.shomareyar.fragments;

import android.util.Log;
import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Callback for ChangeProfile's save. Every outcome hides linProgress.
 */
class ChangeProfileSaveCallback implements Callback<CallbackVerify> {
    final ChangeProfile profile;

    public ChangeProfileSaveCallback(ChangeProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onResponse(Call<CallbackVerify> call, retrofit2.Response<CallbackVerify> response) {
        CallbackVerify callbackVerify = response.body();
        // Here status is compared as the string "1". A success still shows the server
        // message, in a toast.
        if (callbackVerify != null && callbackVerify.status.equals("1")) {
            G.mainHandler.post(new SerializableRunnable(this, callbackVerify, 0));
        }else {
            // callbackVerify can be null on this branch and is passed on as is, so whatever
            // handles it must cope with a missing body.
            G.mainHandler.post(new SerializableActionRunnable(this, callbackVerify, 0));
            Log.i("iii", "error");
        }
    }

    /**
     * Reads callbackVerify.message directly, so it expects a body that is present.
     */
    public static void showSaveMessage(ChangeProfileSaveCallback callback, CallbackVerify callbackVerify) {
        G.showSuccessToast(G.appContext, callbackVerify.message);
        callback.profile.linProgress.setVisibility(View.GONE);
    }

    /**
     * Hides the progress before the toast, so the toast shows over the finished form.
     */
    public static void finishSaveResponse(ChangeProfileSaveCallback callback, CallbackVerify callbackVerify) {
        callback.profile.linProgress.setVisibility(View.GONE);
        // Use fixed text when there is no body or the body has no message.
        G.showInfoToast(G.appContext, callbackVerify != null && callbackVerify.message != null ? callbackVerify.message : "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062b\u0628\u062a \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f");
    }

    @Override
    public void onFailure(Call<CallbackVerify> call, Throwable t) {
        // Only the progress change is posted here. The toast on the next line is requested
        // straight from the callback thread.
        G.mainHandler.post(() -> {
            profile.linProgress.setVisibility(View.GONE);
        });
        ChangeProfile.showInfoToast(!call.isCanceled() ? "\u0627\u062e\u062a\u0644\u0627\u0644\u06cc \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f" : "\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
    }
}
