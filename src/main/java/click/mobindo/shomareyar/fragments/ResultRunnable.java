package click.mobindo.shomareyar.fragments;

import click.mobindo.shomareyar.webService.callbacks.CallbackStatus;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Type 0 and type 1 go to ChangePasswordVerifyCallback and HomeSearchCallback; any other value
 * goes to PakagesStatusCallback. Both target and argument are cast by type: argument is a
 * CallbackVerify, a Call or a CallbackStatus.
 */
public final class ResultRunnable implements Runnable {

    public final int type;

    public final Callback target;

    public final Object argument;

    public ResultRunnable(Callback target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ChangePasswordVerifyCallback.showSaveErrorOnResponse((ChangePasswordVerifyCallback) target, (CallbackVerify) argument);
                return;
            case 1:
                HomeSearchCallback.handleFailure((HomeSearchCallback) target, (Call) argument);
                return;
            default:
                PakagesStatusCallback.updateExpire((PakagesStatusCallback) target, (CallbackStatus) argument);
        }
    }
}
