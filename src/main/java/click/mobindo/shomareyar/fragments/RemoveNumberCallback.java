package click.mobindo.shomareyar.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import retrofit2.Callback;

/**
 * Callback for the number-removal request. Hiding the progress view is posted first, so it happens
 * for every outcome.
 */
class RemoveNumberCallback implements Callback<CallbackVerify> {
    final RemoveNumber fragment;

    @Override
    public void onResponse(retrofit2.Call<CallbackVerify> call, retrofit2.Response<CallbackVerify> response) {
        final CallbackVerify data = response.body();
        G.mainHandler.post(new ActionRunnable(this, 2));
        if (data!=null && data.status.equals ("1")){
            // Posted to the main handler because handleVerify shows a toast and starts an
            // activity.
            G.mainHandler.post(new ObjectRunnable(2, data));
        }else {
            // This default is used when the body is missing or status is not "1". A non-empty
            // server message replaces it.
            String msg = "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید";
            if (data!=null && data.message!=null && data.message.length()>0){
                msg = data.message;
            }
            RemoveNumber.onFailRequest(msg);
        }
    }
    // Shows the server's message and opens the link it returned, if any
    private static void handleVerify(final CallbackVerify data) {
        if (data.message != null && data.message.length() > 0) {
            G.showSuccessToast(G.appContext,data.message);
        }
        // A non-empty value is parsed as a URI and opened with ACTION_VIEW through G.currentActivity.
        // The message and the link can both appear for one response.
        if (data.other != null && data.other.length() > 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(data.other));
            G.currentActivity.startActivity(intent);
        }
    }

    private void hideProgressOnResponse() {
        fragment.linProgress.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(retrofit2.Call<CallbackVerify> call, Throwable t) {
        G.mainHandler.post(new TaskRunnable(this, 1));
        // Picks one of two fixed texts depending on call.isCanceled().
        String errorMsg = !call.isCanceled()?"اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید":"ارتباط با سرور برقرار نشد";
        RemoveNumber.onFailRequest(errorMsg);
    }

    private void hideProgressOnFailure() {
        fragment.linProgress.setVisibility(View.GONE);
    }

    // Run by ActionRunnable, TaskRunnable and ObjectRunnable on the main handler.
    static void hideProgressAfterResponse(RemoveNumberCallback callback) {
        callback.hideProgressOnResponse();
    }

    static void hideProgressAfterFailure(RemoveNumberCallback callback) {
        callback.hideProgressOnFailure();
    }

    static void showVerifyResult(CallbackVerify data) {
        handleVerify(data);
    }

    public RemoveNumberCallback(RemoveNumber fragment) {
        this.fragment = fragment;
    }
}
