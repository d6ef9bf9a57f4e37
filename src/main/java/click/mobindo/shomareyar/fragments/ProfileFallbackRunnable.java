package click.mobindo.shomareyar.fragments;

import retrofit2.Callback;

/**
 * Type 0 goes to ChangeProfileCallback; any other value goes to NewSupportCallback. The target
 * must be of the class the type selects, or the cast throws.
 */
public final class ProfileFallbackRunnable implements Runnable {

    public final int type;

    public final Callback target;

    public ProfileFallbackRunnable(Callback dialogPresenter, int i) {
        this.type = i;
        this.target = dialogPresenter;
    }

    @Override
    public final void run() {
        int type = this.type;
        Callback dialogPresenter = this.target;
        switch (type) {
            case 0:
                ChangeProfileCallback.stopRefreshAfterFailure((ChangeProfileCallback) dialogPresenter);
                return;
            default:
                NewSupportCallback.hideProgressOnResponse((NewSupportCallback) dialogPresenter);
        }
    }
}
