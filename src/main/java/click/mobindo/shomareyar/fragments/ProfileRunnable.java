/*
 * Defers one step, picked by type: 0 runs ChangeProfileCallback.stopRefreshAfterResponse, 1 runs
 * NewSupportCallback.hideProgressOnFailure, and any other value runs
 * PakagesCallback.stopRefreshAfterResponse. The target is cast to the chosen class when run, not
 * when built.
 */
package click.mobindo.shomareyar.fragments;

import retrofit2.Callback;

public final class ProfileRunnable implements Runnable {

    public final int type;

    public final Callback target;

    public ProfileRunnable(Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ChangeProfileCallback.stopRefreshAfterResponse((ChangeProfileCallback) target);
                return;
            case 1:
                NewSupportCallback.hideProgressOnFailure((NewSupportCallback) target);
                return;
            default:
                PakagesCallback.stopRefreshAfterResponse((PakagesCallback) target);
        }
    }
}
