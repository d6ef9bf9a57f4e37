package click.mobindo.shomareyar.fragments;

import click.mobindo.shomareyar.webService.callbacks.CallbackPhoneNumber;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import java.io.Serializable;

import retrofit2.Callback;

/**
 * Type 0 goes to ChangeProfileSaveCallback with the argument as a CallbackVerify. Any other value
 * goes to HomeSearchCallback with the argument as a CallbackPhoneNumber. A mismatched target or
 * argument throws on the cast.
 */
public final class SerializableRunnable implements Runnable {

    public final int type;

    public final Callback target;

    public final Serializable argument;

    public SerializableRunnable(Callback dialogPresenter, Serializable serializable, int i) {
        this.type = i;
        this.target = dialogPresenter;
        this.argument = serializable;
    }

    @Override
    public final void run() {
        int type = this.type;
        Serializable serializable = this.argument;
        Callback dialogPresenter = this.target;
        switch (type) {
            case 0:
                ChangeProfileSaveCallback.showSaveMessage((ChangeProfileSaveCallback) dialogPresenter, (CallbackVerify) serializable);
                return;
            default:
                HomeSearchCallback.handleResponseResult((HomeSearchCallback) dialogPresenter, (CallbackPhoneNumber) serializable);
        }
    }
}
