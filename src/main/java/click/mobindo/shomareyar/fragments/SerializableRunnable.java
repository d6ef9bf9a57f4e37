/*
 * Carries a callback and a Serializable result to a static handler, picked by type: 0 is
 * ChangeProfileSaveCallback.showSaveMessage with a CallbackVerify, and any other value is
 * HomeSearchCallback.handleResponseResult with a CallbackPhoneNumber.
 */
package click.mobindo.shomareyar.fragments;

import click.mobindo.shomareyar.webService.callbacks.CallbackPhoneNumber;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import java.io.Serializable;

import retrofit2.Callback;

public final class SerializableRunnable implements Runnable {

    public final int type;

    public final Callback target;

    public final Serializable argument;

    public SerializableRunnable(Callback target, Serializable argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Target and argument are cast only here, so a pair that does not match its type fails
        // when run.
        switch (type) {
            case 0:
                ChangeProfileSaveCallback.showSaveMessage((ChangeProfileSaveCallback) target, (CallbackVerify) argument);
                return;
            default:
                HomeSearchCallback.handleResponseResult((HomeSearchCallback) target, (CallbackPhoneNumber) argument);
        }
    }
}
