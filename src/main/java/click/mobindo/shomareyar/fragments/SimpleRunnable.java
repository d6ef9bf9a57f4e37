package click.mobindo.shomareyar.fragments;

import retrofit2.Callback;

/**
 * Type 0 goes to ChangePasswordVerifyCallback; any other value goes to PakagesCallback. The target
 * must be of the class the type selects, or the cast throws.
 */
public final class SimpleRunnable implements Runnable {

    public final int type;

    public final Callback target;

    public SimpleRunnable(Callback dialogPresenter, int i) {
        this.type = i;
        this.target = dialogPresenter;
    }

    @Override
    public final void run() {
        int i = this.type;
        Callback dialogPresenter = this.target;
        switch (i) {
            case 0:
                ChangePasswordVerifyCallback.stopProgressOnFailure((ChangePasswordVerifyCallback) dialogPresenter);
                return;
            default:
                PakagesCallback.stopRefreshAfterFailure((PakagesCallback) dialogPresenter);
        }
    }
}
