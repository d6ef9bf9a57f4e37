/*
 * Carries a callback and a Serializable result to a static handler, picked by type: 0 is
 * ChangeProfileSaveCallback.finishSaveResponse with a CallbackVerify, 1 is
 * HomeSearchCallback.showResponseMessage with a CallbackPhoneNumber, and any other value is
 * SettingPakageCallback.applyPakage with a CallbackPakage.
 */
package click.mobindo.shomareyar.fragments;

import click.mobindo.shomareyar.webService.callbacks.CallbackPakage;
import click.mobindo.shomareyar.webService.callbacks.CallbackPhoneNumber;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import java.io.Serializable;

import retrofit2.Callback;

public final class SerializableActionRunnable implements Runnable {

    public final int type;

    public final Callback target;

    public final Serializable argument;

    public SerializableActionRunnable(Callback target, Serializable argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Both casts happen only here, so a target or argument of the wrong class for its type
        // throws ClassCastException when the runnable runs, not when it is built.
        switch (type) {
            case 0:
                ChangeProfileSaveCallback.finishSaveResponse((ChangeProfileSaveCallback) target, (CallbackVerify) argument);
                return;
            case 1:
                HomeSearchCallback.showResponseMessage((HomeSearchCallback) target, (CallbackPhoneNumber) argument);
                return;
            default:
                SettingPakageCallback.applyPakage((SettingPakageCallback) target, (CallbackPakage) argument);
        }
    }
}
