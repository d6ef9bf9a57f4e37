package click.mobindo.shomareyar.fragments;

import retrofit2.Callback;

/**
 * Type 0 and type 1 go to ChangeProfileCallback and NewSupportCallback; any other value goes to
 * PakagesCallback. The target must match the class the type selects, or the cast throws.
 */
public final class ProfileRunnable implements Runnable {

    public final int type;

    public final Callback target;

    public ProfileRunnable(Callback dialogPresenter, int i) {
        this.type = i;
        this.target = dialogPresenter;
    }

    @Override
    public final void run() {
        int type = this.type;
        Callback dialogPresenter = this.target;
        switch (type) {
            case 0:
                ChangeProfileCallback.stopRefreshAfterResponse((ChangeProfileCallback) dialogPresenter);
                return;
            case 1:
                NewSupportCallback.hideProgressOnFailure((NewSupportCallback) dialogPresenter);
                return;
            default:
                PakagesCallback.stopRefreshAfterResponse((PakagesCallback) dialogPresenter);
        }
    }
}
