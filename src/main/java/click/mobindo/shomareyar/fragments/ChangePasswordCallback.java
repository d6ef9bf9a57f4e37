package click.mobindo.shomareyar.fragments;

import android.util.Log;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.webService.callbacks.CallbackSetting;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Callback for the settings request. All view work goes through G.mainHandler.
 */
class ChangePasswordCallback implements Callback<CallbackSetting> {
    final ChangePassword this$0;

    public ChangePasswordCallback(ChangePassword password) {
        this$0 = password;
    }

    @Override
    public void onResponse(Call<CallbackSetting> call, final Response<CallbackSetting> apiResponse) {
        final CallbackSetting response = apiResponse.body();
        // The refresh spinner stops on every response, even when the status says the request
        // failed.
        G.mainHandler.post(new TaskRunnable(this, 0));
        // A null body or any status other than 1 is only logged. The views are left unchanged.
        if (response == null || response.status != 1) {
            Log.i("iii", "error");
        } else {
            G.mainHandler.post(new ChangePasswordCallback$1(this, response));
        }
    }

    public static void stopRefreshOnResponse(ChangePasswordCallback callback) {
        callback.stopRefresh();
    }

    public static void stopRefreshOnFailure(ChangePasswordCallback callback) {
        callback.stopRefreshAfterFailure();
    }

    private void stopRefreshAfterFailure() {
        this$0.pullToRefresh.setRefreshing(false);
    }

    private void stopRefresh() {
        this$0.pullToRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(Call<CallbackSetting> call, Throwable th) {
        G.mainHandler.post(new ActionRunnable(this, 0));
        // Cancelled calls still show a dialog. Only the message text depends on isCanceled.
        ChangePassword.onFailRequest2(!call.isCanceled() ? "اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید" : "ارتباط با سرور برقرار نشد");
    }
}
