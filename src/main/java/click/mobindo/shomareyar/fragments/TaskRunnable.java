package click.mobindo.shomareyar.fragments;

import retrofit2.Callback;

/**
 * Type 0 and type 1 go to ChangePasswordCallback and RemoveNumberCallback; any other value goes to
 * SettingPakageCallback. The target must be of the class the type selects, or the cast throws.
 */
public final class TaskRunnable implements Runnable {

    public final int type;

    public final Callback target;

    public TaskRunnable(Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Callback dialogPresenter = this.target;
        switch (type) {
            case 0:
                ChangePasswordCallback.stopRefreshOnResponse((ChangePasswordCallback) dialogPresenter);
                return;
            case 1:
                RemoveNumberCallback.hideProgressAfterFailure((RemoveNumberCallback) dialogPresenter);
                return;
            default:
                SettingPakageCallback.hideRefreshOnResponse((SettingPakageCallback) dialogPresenter);
        }
    }
}
