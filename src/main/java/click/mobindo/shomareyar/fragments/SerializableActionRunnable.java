package click.mobindo.shomareyar.fragments;

import click.mobindo.shomareyar.webService.callbacks.CallbackPakage;
import click.mobindo.shomareyar.webService.callbacks.CallbackPhoneNumber;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import java.io.Serializable;

import retrofit2.Callback;

/**
 * Type 0 goes to ChangeProfileSaveCallback with a CallbackVerify. Type 1 goes to
 * HomeSearchCallback with a CallbackPhoneNumber. Any other value goes to SettingPakageCallback
 * with a CallbackPakage. Target and argument must both match the type, or the cast throws.
 */
public final class SerializableActionRunnable implements Runnable {

    public final int type;

    public final Callback target;

    public final Serializable argument;

    public SerializableActionRunnable(Callback dialogPresenter, Serializable serializable, int i) {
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
                ChangeProfileSaveCallback.finishSaveResponse((ChangeProfileSaveCallback) dialogPresenter, (CallbackVerify) serializable);
                return;
            case 1:
                HomeSearchCallback.showResponseMessage((HomeSearchCallback) dialogPresenter, (CallbackPhoneNumber) serializable);
                return;
            default:
                SettingPakageCallback.applyPakage((SettingPakageCallback) dialogPresenter, (CallbackPakage) serializable);
        }
    }
}
