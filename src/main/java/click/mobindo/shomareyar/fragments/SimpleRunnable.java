package click.mobindo.shomareyar.fragments;

import ud.d_2;

/**
 * Type 0 goes to ChangePasswordVerifyCallback; any other value goes to PakagesCallback. The target
 * must be of the class the type selects, or the cast throws.
 */
public final class SimpleRunnable implements Runnable {

    public final int type;

    public final d_2 target;

    public SimpleRunnable(d_2 dialogPresenter, int i) {
        this.type = i;
        this.target = dialogPresenter;
    }

    @Override
    public final void run() {
        int i = this.type;
        d_2 dialogPresenter = this.target;
        switch (i) {
            case 0:
                ChangePasswordVerifyCallback.stopProgressOnFailure((ChangePasswordVerifyCallback) dialogPresenter);
                return;
            default:
                PakagesCallback.stopRefreshAfterFailure((PakagesCallback) dialogPresenter);
        }
    }
}
