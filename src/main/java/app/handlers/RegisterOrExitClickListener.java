package app.handlers;

import android.app.Activity;
import android.view.View;

import click.mobindo.shomareyar.activity.RegisterActivity;

/**
 * Shared click listener: activity must be a RegisterActivity for action 0, or the cast throws;
 * CallDialog uses any other action.
 */
public final class RegisterOrExitClickListener implements View.OnClickListener
{
    public final int action;
    public final Activity activity;

    public RegisterOrExitClickListener(int action, Activity activity)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // action 0 submits the register form, any other value closes the call dialog and exits
        switch (action) {
        case 0:
            ((RegisterActivity)activity).submitRegister();
            break;

        default:
            activity.finish();
            // Ends the whole process, not just this screen.
            System.exit(0);
            break;
        }
    }
}
