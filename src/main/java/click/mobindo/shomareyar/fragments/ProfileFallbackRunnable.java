package click.mobindo.shomareyar.fragments;

import ud.d_2;

/**
 * Type 0 goes to ChangeProfileCallback; any other value goes to NewSupportCallback. The target
 * must be of the class the type selects, or the cast throws.
 */
public final class ProfileFallbackRunnable implements Runnable {

    public final int type;

    public final d_2 target;

    public ProfileFallbackRunnable(d_2 dialogPresenter, int i) {
        this.type = i;
        this.target = dialogPresenter;
    }

    @Override
    public final void run() {
        int type = this.type;
        d_2 dialogPresenter = this.target;
        switch (type) {
            case 0:
                ChangeProfileCallback.stopRefreshAfterFailure((ChangeProfileCallback) dialogPresenter);
                return;
            default:
                NewSupportCallback.hideProgressOnResponse((NewSupportCallback) dialogPresenter);
        }
    }
}
