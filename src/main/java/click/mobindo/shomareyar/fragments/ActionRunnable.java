/*
 * Defers one cleanup step, picked by type: 0 runs ChangePasswordCallback.stopRefreshOnFailure, 1
 * runs PakagesStatusCallback.stopRefreshAfterFailure, and any other value runs
 * RemoveNumberCallback.hideProgressAfterResponse.
 */
package click.mobindo.shomareyar.fragments;

import retrofit2.Callback;

public final class ActionRunnable implements Runnable {

    public final int type;

    public final Callback target;

    public ActionRunnable(Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target is cast only here, so a target of the wrong class for its type throws
        // ClassCastException when run.
        switch (type) {
            case 0:
                ChangePasswordCallback.stopRefreshOnFailure((ChangePasswordCallback) target);
                return;
            case 1:
                PakagesStatusCallback.stopRefreshAfterFailure((PakagesStatusCallback) target);
                return;
            default:
                RemoveNumberCallback.hideProgressAfterResponse((RemoveNumberCallback) target);
        }
    }
}
