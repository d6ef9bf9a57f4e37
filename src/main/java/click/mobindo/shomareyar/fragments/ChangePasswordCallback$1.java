package click.mobindo.shomareyar.fragments;

import android.widget.LinearLayout;

import click.mobindo.shomareyar.webService.callbacks.CallbackSetting;

/**
 * Runs on the main handler and copies the settings response into the fragment's views.
 */
class ChangePasswordCallback$1 implements Runnable {
    final ChangePasswordCallback this$1;
    final CallbackSetting response;

    @Override
    public void run() {
        // Any exception, such as a null field reaching equals, stops the remaining updates. Views
        // already set keep their new values.
        try {
            this.this$1.this$0.edtLastLogin.setText(response.LastLogin);
            this.this$1.this$0.txtSpaceUse.setText(response.SpaceUsage);
            this.this$1.this$0.edtEmail.setText(response.Email);
            this.this$1.this$0.edtHesabType.setText(response.HesabType);
            // Only the exact string "1" ticks a box. Any other value clears it.
            if (this.response.Index.equals("1")) {
                this.this$1.this$0.checkedIndex.setChecked(true);
            } else {
                this.this$1.this$0.checkedIndex.setChecked(false);
            }
            if (this.response.Commenting.equals("1")) {
                this.this$1.this$0.checkedCommenting.setChecked(true);
            } else {
                this.this$1.this$0.checkedCommenting.setChecked(false);
            }
            if (this.response.AlertNewsLatter.equals("1")) {
                this.this$1.this$0.checkedAlertNewsLatter.setChecked(true);
            } else {
                this.this$1.this$0.checkedAlertNewsLatter.setChecked(false);
            }
            if (this.response.EmailSub.equals("1")) {
                this.this$1.this$0.checkedEmailSub.setChecked(true);
            } else {
                this.this$1.this$0.checkedEmailSub.setChecked(false);
            }
            if (this.response.NewComment.equals("1")) {
                this.this$1.this$0.checkedNewComment.setChecked(true);
            } else {
                this.this$1.this$0.checkedNewComment.setChecked(false);
            }
            String str = this.response.SpaceUsagePer;
            // "35" gives weight 0.35 for the used part and 0.65 for the rest. A width of 0 with a
            // height of -1 (MATCH_PARENT) lets the weights split the width. A value that cannot be
            // parsed leaves both parts as they were.
            try {
                float f = Float.parseFloat(str);
                // Split the usage bar by the used-space percentage
                float d = (float) ((double) f * 0.01d);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, -1);
                param.weight = d;
                this.this$1.this$0.txtSpaceUsageShow.setLayoutParams(param);
                LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(0, -1);
                param2.weight = 1.0f - d;
                this.this$1.this$0.txtSpaceUsageHide.setLayoutParams(param2);
            } catch (Exception e) {
            }
        } catch (Exception e2) {
        }
        // This runs whether or not filling the views succeeded.
        this.this$1.this$0.resetSetting();
    }

    public ChangePasswordCallback$1(ChangePasswordCallback pullToRefresh, CallbackSetting callbackSetting) {
        this.this$1 = pullToRefresh;
        this.response = callbackSetting;
    }
}
