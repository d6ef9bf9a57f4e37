/*
 * Handles the reply to a ChangePassword fragment's account-settings request. Every response first
 * posts a TaskRunnable to G.mainHandler. Only a non-null body with status 1 then also posts
 * FillSettingsRunnable, which copies the server values into the fragment's fields, switches and
 * usage bar and then calls resetSetting. A failure posts an ActionRunnable and asks ChangePassword
 * for an info toast. The static methods let code that holds only the callback stop the fragment's
 * pull-to-refresh spinner through the private helpers.
 */
package click.mobindo.shomareyar.fragments;

import android.util.Log;
import android.widget.LinearLayout;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.webService.callbacks.CallbackSetting;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

class ChangePasswordCallback implements Callback<CallbackSetting> {
    /**
     * The fragment whose views are filled and whose spinner is stopped; it is set once in the
     * constructor.
     */
    final ChangePassword fragment;

    public ChangePasswordCallback(ChangePassword fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CallbackSetting> call, final Response<CallbackSetting> apiResponse) {
        final CallbackSetting response = apiResponse.body();
        // Posted before the status check, so it runs for a null body or an error status as well as
        // for a success.
        G.mainHandler.post(new TaskRunnable(this, 0));
        // A null body, as Retrofit gives for a non-2xx reply, and any status other than 1 are only
        // logged, and no message reaches the user.
        if (response == null || response.status != 1) {
            Log.i("iii", "error");
        } else {
            G.mainHandler.post(new FillSettingsRunnable(this, response));
        }
    }

    /**
     * A static forwarder to the private stopRefresh, for the response path.
     */
    public static void stopRefreshOnResponse(ChangePasswordCallback callback) {
        callback.stopRefresh();
    }

    public static void stopRefreshOnFailure(ChangePasswordCallback callback) {
        callback.stopRefreshAfterFailure();
    }

    /**
     * Has the same effect as stopRefresh and is kept as a separate entry for the failure path.
     */
    private void stopRefreshAfterFailure() {
        fragment.pullToRefresh.setRefreshing(false);
    }

    private void stopRefresh() {
        fragment.pullToRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(Call<CallbackSetting> call, Throwable th) {
        // Posted to the main handler, while the toast on the next line is requested directly.
        G.mainHandler.post(new ActionRunnable(this, 0));
        // Cancelled calls still show a toast. Only the message text depends on isCanceled.
        ChangePassword.showInfoToast(!call.isCanceled() ? "اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید" : "ارتباط با سرور برقرار نشد");
    }

    /**
     * Posted to G.mainHandler only with a non-null body whose status is 1, and keeps the callback
     * so it can reach the fragment.
     */
    static class FillSettingsRunnable implements Runnable {
        final ChangePasswordCallback callback;
        final CallbackSetting response;

        @Override
        public void run() {
            // An exception anywhere in this block, such as a null flag string reaching equals,
            // skips the remaining fields but still reaches resetSetting below.
            try {
                this.callback.fragment.edtLastLogin.setText(response.LastLogin);
                this.callback.fragment.txtSpaceUse.setText(response.SpaceUsage);
                this.callback.fragment.edtEmail.setText(response.Email);
                this.callback.fragment.edtHesabType.setText(response.HesabType);
                // Each flag string equal to "1" checks its switch, and any other non-null value
                // unchecks it.
                if (this.response.Index.equals("1")) {
                    this.callback.fragment.checkedIndex.setChecked(true);
                } else {
                    this.callback.fragment.checkedIndex.setChecked(false);
                }
                if (this.response.Commenting.equals("1")) {
                    this.callback.fragment.checkedCommenting.setChecked(true);
                } else {
                    this.callback.fragment.checkedCommenting.setChecked(false);
                }
                if (this.response.AlertNewsLatter.equals("1")) {
                    this.callback.fragment.checkedAlertNewsLatter.setChecked(true);
                } else {
                    this.callback.fragment.checkedAlertNewsLatter.setChecked(false);
                }
                if (this.response.EmailSub.equals("1")) {
                    this.callback.fragment.checkedEmailSub.setChecked(true);
                } else {
                    this.callback.fragment.checkedEmailSub.setChecked(false);
                }
                if (this.response.NewComment.equals("1")) {
                    this.callback.fragment.checkedNewComment.setChecked(true);
                } else {
                    this.callback.fragment.checkedNewComment.setChecked(false);
                }
                // "35" gives weight 0.35 for the used part and 0.65 for the rest. A width of 0 with a
                // height of MATCH_PARENT lets the weights split the width. A value that cannot be
                // parsed leaves both parts as they were.
                try {
                    float percent = Float.parseFloat(this.response.SpaceUsagePer);
                    // Split the usage bar by the used-space percentage
                    float usedWeight = (float) (percent * 0.01d);
                    LinearLayout.LayoutParams usedParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    usedParams.weight = usedWeight;
                    this.callback.fragment.txtSpaceUsageShow.setLayoutParams(usedParams);
                    LinearLayout.LayoutParams freeParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    freeParams.weight = 1.0f - usedWeight;
                    this.callback.fragment.txtSpaceUsageHide.setLayoutParams(freeParams);
                } catch (Exception ignored) {
                }
            } catch (Exception ignored) {
            }
            // Sits outside both try blocks, so resetSetting runs even when filling stopped part
            // way.
            this.callback.fragment.resetSetting();
        }

        public FillSettingsRunnable(ChangePasswordCallback callback, CallbackSetting response) {
            this.callback = callback;
            this.response = response;
        }
    }
}
