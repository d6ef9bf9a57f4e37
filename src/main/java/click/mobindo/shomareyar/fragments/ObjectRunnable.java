/*
 * Defers one step on a plain Object target, picked by type: 0 runs
 * HomeSearchCallback.handleFailureMessage, 1 runs PakagesStatusCallback.stopRefreshAfterResponse,
 * 2 runs RemoveNumberCallback.showVerifyResult, and any other value runs
 * SettingPakageCallback.hideRefreshOnFailure.
 */
package click.mobindo.shomareyar.fragments;

import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

public final class ObjectRunnable implements Runnable {

    public final int type;

    public final Object target;

    public ObjectRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        if (type == 0) {
            HomeSearchCallback.handleFailureMessage((HomeSearchCallback) target);
        } else if (type == 1) {
            PakagesStatusCallback.stopRefreshAfterResponse((PakagesStatusCallback) target);
        } else if (type == 2) {
            // For type 2 the target must be a CallbackVerify result, not a callback object.
            RemoveNumberCallback.showVerifyResult((CallbackVerify) target);
        } else {
            SettingPakageCallback.hideRefreshOnFailure((SettingPakageCallback) target);
        }
    }
}
