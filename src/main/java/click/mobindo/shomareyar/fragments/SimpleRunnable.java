/*
 * Defers one step, picked by type: 0 runs ChangePasswordVerifyCallback.stopProgressOnFailure and
 * any other value runs PakagesCallback.stopRefreshAfterFailure. The target is cast to that class
 * only when run.
 */
package click.mobindo.shomareyar.fragments;

import retrofit2.Callback;

public final class SimpleRunnable implements Runnable {

    public final int type;

    public final Callback target;

    public SimpleRunnable(Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ChangePasswordVerifyCallback.stopProgressOnFailure((ChangePasswordVerifyCallback) target);
                return;
            default:
                PakagesCallback.stopRefreshAfterFailure((PakagesCallback) target);
        }
    }
}
