package click.mobindo.shomareyar.fragments;

import click.mobindo.shomareyar.webService.callbacks.CallbackStatus;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Type 0 and type 1 go to ChangePasswordVerifyCallback and HomeSearchCallback; any other value
 * goes to PakagesStatusCallback. Both target and argument are cast by type: argument is a
 * CallbackVerify, a b_2 call or a CallbackStatus.
 */
public final class ResultRunnable implements Runnable {

    public final int type;

    public final Callback target;

    public final Object argument;

    public ResultRunnable(Callback dialogPresenter, Object obj, int i) {
        this.type = i;
        this.target = dialogPresenter;
        this.argument = obj;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object obj = this.argument;
        Callback dialogPresenter = this.target;
        switch (type) {
            case 0:
                ChangePasswordVerifyCallback.hideProgressOnResponse((ChangePasswordVerifyCallback) dialogPresenter, (CallbackVerify) obj);
                return;
            case 1:
                HomeSearchCallback.handleFailure((HomeSearchCallback) dialogPresenter, (Call) obj);
                return;
            default:
                PakagesStatusCallback.updateExpire((PakagesStatusCallback) dialogPresenter, (CallbackStatus) obj);
        }
    }
}
