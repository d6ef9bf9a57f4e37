/*
 * Handles the account-status reply for a Pakages fragment. Every response first posts an
 * ObjectRunnable. A non-null body stores its fgroup in G.lastName when it is longer than two
 * characters, whatever the status. Status "1" then posts a ResultRunnable, and any other body, or
 * none, hands a message to Pakages.onFailRequest. A failure posts an ActionRunnable and sends a
 * fixed text. The static methods stop the spinner and set the expiry text through the private
 * helpers.
 */
package click.mobindo.shomareyar.fragments;


import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.webService.callbacks.CallbackStatus;

import retrofit2.Callback;

class PakagesStatusCallback implements Callback<CallbackStatus> {
    final Pakages pakages;

    @Override
    public void onResponse(retrofit2.Call<CallbackStatus> call, retrofit2.Response<CallbackStatus> response) {
        CallbackStatus data = response.body();
        G.mainHandler.post(new ObjectRunnable(1, this));
        if (data!=null) {
            // Runs before the status check, so an error reply can still update G.lastName. For
            // example, "abc" (3 characters) is stored and "ab" is not.
            if (data.fgroup!=null && data.fgroup.length()> 2){
                G.lastName = data.fgroup;
            }
        }
        if (data!=null && data.status.equals ("1")){
            G.mainHandler.post(new ResultRunnable(this, data, 2));
        }else {
            // The same fallback rule as for the package list: the server message is used when it
            // is non-empty.
            String msg = "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید";
            if (data!=null && data.message!=null && data.message.length()>0){
                msg = data.message;
            }
            Pakages.onFailRequest(msg);
        }

    }

    public static void stopRefreshAfterResponse(PakagesStatusCallback callback) {
        callback.stopRefreshAfterResponse();
    }

    public static void stopRefreshAfterFailure(PakagesStatusCallback callback) {
        callback.stopRefreshAfterFailure();
    }

    public static void updateExpire(PakagesStatusCallback callback, CallbackStatus data) {
        callback.setExpire(data);
    }

    private void stopRefreshAfterResponse() {
        pakages.pullToRefresh.setRefreshing(false);
    }

    /**
     * An exception, such as a null data, is swallowed and leaves the expiry text unchanged.
     */
    private void setExpire(CallbackStatus data) {
        try {
            pakages.txtExpire.setText(data.expire);
        }catch (Exception ignored){

        }
    }

    @Override
    public void onFailure(retrofit2.Call<CallbackStatus> call, Throwable t) {
        G.mainHandler.post(new ActionRunnable(this, 1));
        // Picks one of two fixed texts depending on call.isCanceled().
        String errorMsg = !call.isCanceled()?"اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید":"ارتباط با سرور برقرار نشد";
        Pakages.onFailRequest(errorMsg);
    }

    private void stopRefreshAfterFailure() {
        pakages.pullToRefresh.setRefreshing(false);
    }

    public PakagesStatusCallback(Pakages pakages) {
        this.pakages = pakages;
    }
}
