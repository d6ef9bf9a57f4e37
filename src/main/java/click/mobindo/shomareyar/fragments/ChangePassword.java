/*
 * Fragment for changing the account password. onCreateView inflates fragment_password and setView
 * wires the views. The save button checks the three fields locally and, when they pass, sends a
 * savePassword request whose result goes to ChangePasswordVerifyCallback. A settings request
 * follows the same pattern with ChangePasswordCallback. Both requests are held in static Call
 * fields shared by every instance, and each new request cancels the pending one of its kind.
 */
package click.mobindo.shomareyar.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import helper.MessageHelper;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.webService.RestAdapter;
import click.mobindo.shomareyar.webService.callbacks.CallbackSetting;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import retrofit2.Call;

public class ChangePassword extends Fragment {

    private View layout;
    private TextView txtSaveSetting;
    LinearLayout linProgress;
    private LinearLayout linProgressBox;
    SwipeRefreshLayout pullToRefresh;
    TextView txtSpaceUsageHide, txtSpaceUsageShow;
    TextView txtSpaceUse;

    AppCompatCheckBox checkedIndex, checkedCommenting, checkedAlertNewsLatter, checkedEmailSub, checkedNewComment;
    EditText edtLastLogin, edtEmail, edtHesabType;
    private EditText edtSpaceUsage;
    private EditText edtPassword, edtNewPassword, edtRePassword;

    /**
     * These fields are static, so a new request from any instance cancels the pending one started
     * by another instance. Because they are public, code outside this class can reach them too.
     */
    public static Call<CallbackVerify> callCallbackSavePassword;
    public static Call<CallbackSetting> callCallbackSetting;



    /**
     * Any pending settings request is cancelled before a new one is sent. ChangePasswordCallback fills
     * the views from the result.
     */
    private void requestGetSetting() {
        if (callCallbackSetting != null)
            callCallbackSetting.cancel();

        Log.i(G.LOG_TAG, "start_log");
        callCallbackSetting = RestAdapter.createAPI().getSetting(G.loadToken(), G.androidId);
        callCallbackSetting.enqueue(new ChangePasswordCallback(this));
    }


    /**
     * The progress overlay is shown here. ChangePasswordVerifyCallback hides it again on success, on an error
     * status and on failure.
     */
    private void requestSavePassword(String oldPassword, String password, String repeatPassword) {
        // linProgress is assigned in setView, so this must run only after onCreateView. Reaching
        // it through the save button's click guarantees that.
        linProgress.setVisibility(View.VISIBLE);

        if (callCallbackSavePassword != null)
            callCallbackSavePassword.cancel();

        Log.i(G.LOG_TAG, "start_log");
        // All three values are sent exactly as typed, including the repeat that was already
        // checked equal to the new password.
        callCallbackSavePassword = RestAdapter.createAPI().savePassword(G.loadToken(), G.androidId, oldPassword, password, repeatPassword);
        callCallbackSavePassword.enqueue(new ChangePasswordVerifyCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and stop are logged under the G.LOG_TAG tag with the "_ac" suffix and the
        // resume_home and stop_home names.
        EventLogger.logEvent(new StringBuilder(), G.LOG_TAG, "_ac", "resume_home");
    }

    @Override
    public void onStop() {
        super.onStop();
        EventLogger.logEvent(new StringBuilder(), G.LOG_TAG, "_ac", "stop_home");
    }

    /**
     * Shows the message on G.currentActivity instead of this fragment's host, so this static
     * helper needs no fragment instance.
     */
    private static void onFailRequest(String msg) {
        MessageHelper.show(G.currentActivity, false, msg);
    }

    static void showInfoToast(String msg) {
        G.showInfoToast(G.appContext, msg);
    }

    final void resetSetting() {

    }

    private void savePassword() {
        String oldPassword = edtPassword.getText().toString();
        String password = edtNewPassword.getText().toString();
        String repeatPassword = edtRePassword.getText().toString();

        // Checks run in order and stop at the first failure, each with its own toast: first an
        // empty current password, then an empty new one, then a mismatch. For example, "a", "b",
        // "c" passes the first two and shows the mismatch toast. Text is not trimmed, so a single
        // space passes the emptiness checks.
        if (oldPassword.length() > 0) {
            if (password.length() > 0) {
                if (repeatPassword.equals(password)) {
                    requestSavePassword(oldPassword, password, repeatPassword);
                } else {
                    G.showInfoToast(G.appContext, "پسورد جدید با تکرار آن مطابقت ندارد");
                }
            } else {
                G.showInfoToast(G.appContext, "پسورد جدید وارد نشده است");
            }
        } else {
            G.showInfoToast(G.appContext, "پسورد کنونی وارد نشده است");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        layout = inflater.inflate(R.layout.fragment_password
                , container, false);

        // setView looks up views through layout, so it must come after the inflate.
        setView();

        return layout;
    }

    private void setView() {
        txtSaveSetting = layout.findViewById(R.id.txtSaveSetting);
        txtSaveSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePassword();
            }
        });

        edtPassword = layout.findViewById(R.id.edtPassword);
        edtNewPassword = layout.findViewById(R.id.edtNewPassword);
        edtRePassword = layout.findViewById(R.id.edtRePassword);


        pullToRefresh = layout.findViewById(R.id.pullToRefresh);
        linProgress = layout.findViewById(R.id.linProgress);
        linProgressBox = layout.findViewById(R.id.linProgressBox);

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh does not reload anything.
                pullToRefresh.setRefreshing(false);
            }
        });

    }
}
