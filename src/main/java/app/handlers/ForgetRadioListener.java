/*
 * Keeps ForgetActivity's recovery mode in step with a three-button radio group. Each checked
 * button sets recoverBy to "username", "mobile" or "email" and shows only the matching input
 * layout, hiding the other two.
 */
package app.handlers;

import android.view.View;
import android.widget.RadioGroup;

import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.activity.ForgetActivity;

public final class ForgetRadioListener implements RadioGroup.OnCheckedChangeListener
{
    public final ForgetActivity activity;

    public ForgetRadioListener(ForgetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Any id other than the three buttons, such as -1 when the check is cleared, matches no
        // case. It leaves recoverBy and all three layouts as they were.
        switch (checkedId) {
        case R.id.radio0:
            activity.recoverBy = "username";
            activity.usernameLayout.setVisibility(View.VISIBLE);
            activity.mobileLayout.setVisibility(View.GONE);
            activity.emailLayout.setVisibility(View.GONE);
            break;

        case R.id.radio1:
            activity.recoverBy = "mobile";
            activity.usernameLayout.setVisibility(View.GONE);
            activity.mobileLayout.setVisibility(View.VISIBLE);
            activity.emailLayout.setVisibility(View.GONE);
            break;

        case R.id.radio2:
            activity.recoverBy = "email";
            activity.usernameLayout.setVisibility(View.GONE);
            activity.mobileLayout.setVisibility(View.GONE);
            activity.emailLayout.setVisibility(View.VISIBLE);
            break;
        }
    }
}
