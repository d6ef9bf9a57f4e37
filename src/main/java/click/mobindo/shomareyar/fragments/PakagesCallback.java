/*
 * Handles the package-list reply for a Pakages fragment. Every response first posts a
 * ProfileRunnable. A non-null body with status "1" then posts a runnable that shows the expiry
 * date, sets G.boxedFlag from vip, replaces the package list, sets G.notificationCount and the
 * purchase alert, and refreshes HomeActivity's badge. Any other body, including a null one, hands
 * a message to Pakages.onFailRequest. A network failure posts a SimpleRunnable and hands over a
 * fixed text. The static methods stop the spinner.
 */
package click.mobindo.shomareyar.fragments;

import android.os.Handler;
import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.HomeActivity;
import click.mobindo.shomareyar.webService.callbacks.CallbackPakage;

import retrofit2.Callback;

class PakagesCallback implements Callback<CallbackPakage> {
    final Pakages pakages;

    @Override
    public void onResponse(retrofit2.Call<CallbackPakage> call, retrofit2.Response<CallbackPakage> response) {
        final CallbackPakage data = response.body();
        Handler mainHandler = G.mainHandler;
        Runnable myRunnable = new ProfileRunnable(this, 2);
        mainHandler.post(myRunnable);
        // A null status in a non-null body throws from equals, out of onResponse.
        if (data!=null && data.status.equals ("1")){
            Runnable myRunnableUI = () -> {
                // One try covers every update, so an exception, such as a null result list in
                // addAll, skips every later step, including updateNotCount.
                try {
                    pakages.txtExpire.setText(data.expire);
                    // vip is a Boolean, and a null value counts as false.
                    G.boxedFlag = data.vip!=null && data.vip?true:false;
                    if (pakages.pakagesList!=null)pakages.pakagesList.clear();
                    pakages.pakagesList.addAll(data.result);
                    pakages.adapter.notifyDataSetChanged();
                    // A null or non-positive countmessage resets the global count to 0, so an old
                    // count does not carry over.
                    if (data.countmessage!=null && data.countmessage> 0){
                        G.notificationCount = data.countmessage;
                    }else {
                        G.notificationCount = 0;
                    }
                    // A null or empty alert hides the banner.
                    if (data.alert!=null && data.alert.length()>0){
                        pakages.alertBuy.setVisibility(View.VISIBLE);
                        pakages.alertBuy.setText(data.alert);
                    }else {
                        pakages.alertBuy.setVisibility(View.GONE);
                    }
                    HomeActivity.updateNotCount();
                }catch (Exception ignored){
                }
            };
            mainHandler.post(myRunnableUI);
        }else {
            // The fallback text, replaced by the server message when the body carries a non-empty
            // one.
            String msg = "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید";
            if (data!=null && data.message!=null && data.message.length()>0){
                msg = data.message;
            }
            // Called directly, not posted through G.mainHandler.
            Pakages.onFailRequest(msg);
        }

    }

    /**
     * A static forwarder to the private helper of the same name.
     */
    public static void stopRefreshAfterResponse(PakagesCallback callback) {
        callback.stopRefreshAfterResponse();
    }

    public static void stopRefreshAfterFailure(PakagesCallback callback) {
        callback.stopRefreshAfterFailure();
    }

    private void stopRefreshAfterResponse() {
        pakages.pullToRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(retrofit2.Call<CallbackPakage> call, Throwable t) {
        Handler mainHandler = G.mainHandler;
        Runnable myRunnable = new SimpleRunnable(this, 1);
        mainHandler.post(myRunnable);
        // One of two fixed texts, chosen by call.isCanceled().
        String errorMsg = !call.isCanceled()?"اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید":"ارتباط با سرور برقرار نشد";
        Pakages.onFailRequest(errorMsg);
    }

    private void stopRefreshAfterFailure() {
        pakages.pullToRefresh.setRefreshing(false);
    }

    public PakagesCallback(Pakages pakages) {
        this.pakages = pakages;
    }
}
