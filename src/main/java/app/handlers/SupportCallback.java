/*
 * Retrofit callback for an answer posted to a ticket. It holds the SupportActivity that sent it
 * and works on that activity's public views. Both outcomes stop the refresh spinner before
 * anything else.
 */
package app.handlers;

import click.mobindo.shomareyar.activity.SupportActivity;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to a ticket answer sent by SupportOrDialClickListener: the spinner stops; an
 * accepted answer clears the box and reloads the thread, anything else shows the message.
 */
public final class SupportCallback implements Callback<CallbackVerify> {

    public final SupportActivity activity;

    public SupportCallback(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<CallbackVerify> call, Response<CallbackVerify> response) {
        CallbackVerify callbackVerify = response.body();
        activity.refreshSupport.setRefreshing(false);
        // Success needs a body whose status is the string "1". A null body goes to the else
        // branch.
        if (callbackVerify != null && callbackVerify.status.equals("1")) {
            activity.toAnswer.setText("");
            activity.loadTicket();
        } else {
            // The server's message is used only when it is non-null and non-empty. Otherwise a
            // fixed message is shown.
            SupportActivity.showMessage(callbackVerify != null && callbackVerify.message != null && callbackVerify.message.length() > 0 ? callbackVerify.message : "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید");
        }
    }

    @Override
    public final void onFailure(Call<CallbackVerify> call, Throwable t) {
        activity.refreshSupport.setRefreshing(false);
        // Only the text depends on isCanceled: a cancelled call gets one fixed message, and any
        // other failure gets the other.
        SupportActivity.showMessage(!call.isCanceled() ? "اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید" : "ارتباط با سرور برقرار نشد");
    }
}
