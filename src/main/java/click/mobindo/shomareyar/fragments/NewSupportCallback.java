/*
 * Handles the reply to sending a support message from NewSupport. The progress-hiding work goes
 * through runnables posted to G.mainHandler. Success shows the server's message and then resets
 * the form. Any other reply or a network failure goes to the static NewSupport.onFailRequest with
 * a message.
 */
package click.mobindo.shomareyar.fragments;

import static click.mobindo.shomareyar.fragments.NewSupport.onFailRequest;

import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles NewSupport's send reply: the progress is hidden for every outcome; success shows the
 * server's message and resets the form.
 */
class NewSupportCallback implements Callback<CallbackVerify> {
    final NewSupport fragment;

    NewSupportCallback(NewSupport fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CallbackVerify> call, Response<CallbackVerify> response) {
        CallbackVerify resp = response.body();

        // Posted before the body is checked, so the progress hides for every response, whatever
        // its status.
        G.mainHandler.post(new ProfileFallbackRunnable(this, 1));

        if (resp != null && resp.status.equals("1")) {
            G.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    G.showSuccessToast(G.appContext, resp.message);
                    fragment.resetForm();
                }
            });
        } else {
            // With no body, the expression falls back to "", which is not null but has length 0,
            // so the fixed text is chosen. resp.message is used only when it is present and
            // non-empty.
            String errorMessage = (resp != null ? resp.message : "") != null && (resp != null ? resp.message : "").length() > 0 ? resp.message : "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید";
            onFailRequest(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<CallbackVerify> call, Throwable t) {
        G.mainHandler.post(new ProfileRunnable(this, 1));
        // A cancelled call gets the shorter text, and any other failure gets the retry text.
        onFailRequest(!call.isCanceled() ? "اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید" : "ارتباط با سرور برقرار نشد");
    }

    // Run by ProfileFallbackRunnable and ProfileRunnable on the main handler.
    static void hideProgressOnResponse(NewSupportCallback callback) {
        callback.fragment.linProgress.setVisibility(View.GONE);
    }

    static void hideProgressOnFailure(NewSupportCallback callback) {
        callback.fragment.linProgress.setVisibility(View.GONE);
    }
}
