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
        switch (type) {
            case 0:
                ChangePasswordCallback.stopRefreshOnResponse((ChangePasswordCallback) target);
                return;
            case 1:
                RemoveNumberCallback.hideProgressAfterFailure((RemoveNumberCallback) target);
                return;
            default:
                SettingPakageCallback.hideRefreshOnResponse((SettingPakageCallback) target);
        }
    }
}
