/*
 * Defers one step, picked by type: 0 runs ChangeProfileCallback.stopRefreshAfterFailure and any
 * other value runs NewSupportCallback.hideProgressOnResponse. The target is cast only when run, so
 * a mismatched target fails then.
 */
package click.mobindo.shomareyar.fragments;

import retrofit2.Callback;

public final class ProfileFallbackRunnable implements Runnable {

    public final int type;

    public final Callback target;

    public ProfileFallbackRunnable(Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ChangeProfileCallback.stopRefreshAfterFailure((ChangeProfileCallback) target);
                return;
            default:
                NewSupportCallback.hideProgressOnResponse((NewSupportCallback) target);
        }
    }
}
