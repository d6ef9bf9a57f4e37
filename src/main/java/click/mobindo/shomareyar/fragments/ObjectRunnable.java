package click.mobindo.shomareyar.fragments;

import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

/**
 * Type 0, 1 and 3 or higher cast the target to a callback class. Type 2 casts it to
 * CallbackVerify, a reply body rather than a callback. A mismatched target throws on the cast.
 */
public final class ObjectRunnable implements Runnable {

    public final int type;

    public final Object target;

    public ObjectRunnable(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object dialogPresenter = this.target;
        if (type == 0) {
            HomeSearchCallback.handleFailureMessage((HomeSearchCallback) dialogPresenter);
        } else if (type == 1) {
            PakagesStatusCallback.stopRefreshAfterResponse((PakagesStatusCallback) dialogPresenter);
        } else if (type == 2) {
            RemoveNumberCallback.showVerifyResult((CallbackVerify) dialogPresenter);
        } else {
            SettingPakageCallback.hideRefreshOnFailure((SettingPakageCallback) dialogPresenter);
        }
    }
}
