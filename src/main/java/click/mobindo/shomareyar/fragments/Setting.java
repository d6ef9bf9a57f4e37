/*
 * Builds a settings screen that loads the saved theme and caller-detection choices into switches
 * and radio buttons and writes every change back to preferences at once. It also fetches account
 * data over Retrofit when the screen opens and on pull-to-refresh, and asks for phone and overlay
 * permissions when a feature needs them. onCreateView must inflate the layout before setView runs,
 * because every view lookup reads from that layout. The two static Retrofit call fields hold the
 * one request of each kind that is in flight, so a new request can cancel the previous one.
 */
package click.mobindo.shomareyar.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.activity.HomeActivity;
import click.mobindo.shomareyar.webService.RestAdapter;
import click.mobindo.shomareyar.webService.callbacks.CallbackPakage;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import es.dmoral.toasty.Toasty;

import helper.MessageHelper;

public class Setting extends Fragment {
    private View layout;
    SwipeRefreshLayout pullToRefresh;
    private SwitchCompat switchTheme, switchDetection;
    private EditText edtUserName, edtName, edtMobile, edtEmail;
    private LinearLayout linProgress, linProgressBox;
    private RadioButton radioAlert, radioNotifi;
    private TextView txtSaveSetting, txtBalance;
    /**
     * These fields are static, so they are shared by every instance of this fragment. A request
     * started by a new instance therefore cancels a call still pending from an older one.
     */
    public static retrofit2.Call<CallbackPakage> callCallbackSetting;
    public static retrofit2.Call<CallbackVerify> callCallbackSaveSetting;
    /**
     * The two request codes let the permission result tell which check asked for it, even though
     * both checks request the same two permissions.
     */
    public static final int REQUEST_CODE_READ_PHONE_STATE_PERMISSION = 2542;
    public static final int REQUEST_CODE_READ_PHONE_CALL_PERMISSION = 2543;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // framework attaches the returned view itself.
        layout = inflater.inflate(R.layout.fragment_setting, container, false);
        setView();
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventLogger.logEvent(new StringBuilder(), G.LOG_TAG, "_ac", "resume_home");

    }

    @Override
    public void onStop() {
        super.onStop();
        EventLogger.logEvent(new StringBuilder(), G.LOG_TAG, "_ac", "stop_home");
    }

    private void setView() {
        txtSaveSetting = layout.findViewById(R.id.txtSaveSetting);
        txtSaveSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        switchTheme = layout.findViewById(R.id.switchTheme);
        switchDetection = layout.findViewById(R.id.switchTheme2);
        radioNotifi = layout.findViewById(R.id.radioNotifi);
        radioAlert = layout.findViewById(R.id.radioAlert);

        txtBalance = layout.findViewById(R.id.txtBalance);
        edtUserName = layout.findViewById(R.id.edtUserName);
        edtName = layout.findViewById(R.id.edtName);
        edtMobile = layout.findViewById(R.id.edtMobile);
        edtEmail = layout.findViewById(R.id.edtEmail);

        pullToRefresh = layout.findViewById(R.id.pullToRefresh);
        linProgress = layout.findViewById(R.id.linProgress);
        linProgressBox = layout.findViewById(R.id.linProgressBox);

        // Pull-to-refresh and the first load both go through requestGetSetting, so the
        // cancel-then-restart rule applies to both.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestGetSetting();
            }
        });
        requestGetSetting();

        // The checked state is restored before the change listener is attached below. This keeps
        // the restore from writing the preference again or calling setDefaultNightMode. The
        // default is true, so a fresh install shows the switch on.
        if (G.userPrefs.getBoolean("dark_theme", true)) {
            switchTheme.setChecked(true);
        } else {
            switchTheme.setChecked(false);
        }

        switchTheme.setOnCheckedChangeListener((buttonView, isChecked) -> {

            SharedPreferences.Editor sharedPreferencesEditor =
                    G.userPrefs.edit();
            sharedPreferencesEditor.putBoolean(
                    "dark_theme",
                    isChecked);
            sharedPreferencesEditor.apply();

            // The preference is saved before the night mode changes, because changing the mode can
            // recreate the activity, and this fragment's setView then reads the new value.
            AppCompatDelegate.setDefaultNightMode(isChecked
                    ? AppCompatDelegate.MODE_NIGHT_YES
                    : AppCompatDelegate.MODE_NIGHT_NO);

        });
        // The label and colour depend only on the flag as it stands when the view is built. A
        // refresh does not change this text.
        if (G.boxedFlag) {
            txtBalance.setText("دارای اشتراک فعال می باشید");
            txtBalance.setTextColor(Color.parseColor("#5bc763"));

        } else {

            txtBalance.setText("فاقد اشتراک فعال");
            txtBalance.setTextColor(Color.parseColor("#B3AEB0"));

        }
        // The fragment instance is passed in so the listener can reach it, for example through
        // onBalanceClick.
        txtBalance.setOnClickListener(new PanelClickListener(Setting.this,1));

        boolean detectionShown = G.userPrefs.getBoolean("phone_detection_show", true);
        // The default type is 1, so notifi is preselected. A stored value other than 1 or 2 leaves
        // both radios unchecked.
        int detectionType = G.userPrefs.getInt("phone_detection_show_type", 1);
        if (detectionType == 1) {
            radioNotifi.setChecked(true);
        } else if (detectionType == 2) {
            radioAlert.setChecked(true);
        }
        // This check runs each time the view is built, whatever the detection switch shows. While
        // READ_PHONE_STATE is missing, the permission dialog and the warning toast appear on every
        // visit.
        if (ContextCompat.checkSelfPermission(G.currentActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            checkReadStatePremission();
            Toasty.warning(G.appContext, "کاربر گرامی برای استفاده از بخش نمایش نام تماس گیرنده باید دسترسی فوق را بدهید", Toast.LENGTH_LONG).show();

        }
        // Like the theme switch, the state is set before its listener is attached. This way
        // restoring it does not rewrite the preference or trigger a permission request.
        if (detectionShown) {
            switchDetection.setChecked(true);
            radioNotifi.setEnabled(true);
            radioAlert.setEnabled(true);
        } else {
            switchDetection.setChecked(false);
            radioNotifi.setEnabled(false);
            radioAlert.setEnabled(false);
        }

        // Toggling detection saves the flag at once and enables or disables both display-type
        // radios to match. Turning it on also asks again for phone permission if it is still
        // missing.
        switchDetection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor sharedPreferencesEditor =
                        G.userPrefs.edit();
                sharedPreferencesEditor.putBoolean(
                        "phone_detection_show",
                        isChecked);
                sharedPreferencesEditor.apply();
                if (isChecked) {
                    radioNotifi.setEnabled(true);
                    radioAlert.setEnabled(true);

                    if (ContextCompat.checkSelfPermission(G.currentActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        checkReadStatePremission();
                        Toasty.warning(G.appContext, "کاربر گرامی برای استفاده از این امکان باید دسترسی مورد نظر را به برنامه بدهید", Toast.LENGTH_LONG).show();

                    }

                } else {
                    radioNotifi.setEnabled(false);
                    radioAlert.setEnabled(false);
                }
            }

        });

        // Only radioNotifi has a listener, so the stored type follows its state alone. Checking it
        // stores 1, and any unchecking, such as when radioAlert is selected, stores 2. The radios
        // are set before this listener is attached, so the initial restore does not write.
        radioNotifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor sharedPreferencesEditor =
                        G.userPrefs.edit();
                if (isChecked) {
                    sharedPreferencesEditor.putInt(
                            "phone_detection_show_type",
                            1);

                } else {
                    sharedPreferencesEditor.putInt(
                            "phone_detection_show_type",
                            2);

                    // Type 2 needs the draw-over-other-apps permission, so the system screen for
                    // it is opened here when it is not yet granted.
                    checkPermissionAlert();

                }
                sharedPreferencesEditor.apply();
            }

        });

    }

    /**
     * This asks only when READ_CALL_LOG is missing, but it requests both permissions together. The
     * result comes back to the current activity under REQUEST_CODE_READ_PHONE_CALL_PERMISSION.
     */
    public static void checkReadCallPremission() {
        if (ContextCompat.checkSelfPermission(G.currentActivity, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            String[] needPermissions = {Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE};
            ActivityCompat.requestPermissions(G.currentActivity, needPermissions, REQUEST_CODE_READ_PHONE_CALL_PERMISSION);
        }
    }

    /**
     * This mirrors the call-log check but keys on READ_PHONE_STATE and uses its own request code.
     * The result handler can then tell which of the two checks started the request.
     */
    public static void checkReadStatePremission() {
        if (ContextCompat.checkSelfPermission(G.currentActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            String[] needPermissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG};
            ActivityCompat.requestPermissions(G.currentActivity, needPermissions, REQUEST_CODE_READ_PHONE_STATE_PERMISSION);
        }
    }


    /**
     * This static bridge lets code that holds a Setting instance reach the private showPackages
     * method. The view argument is passed through but not used there.
     */
    public static void onBalanceClick(Setting setting, View view) {

        setting.showPackages(view);
    }

    private void showPackages(View view) {
        HomeActivity.showPackagesFragment(getActivity());
    }

    private void requestGetSetting() {
        // Cancelling the earlier call makes Retrofit report it through onFailure as cancelled.
        // Only the newest request then delivers its result to SettingPakageCallback.
        if (callCallbackSetting != null) callCallbackSetting.cancel();
        Log.i(G.LOG_TAG, "start_log");
        // The request carries the stored token and the device id, read at the time of each call.
        callCallbackSetting = RestAdapter.createAPI().getBalance(G.loadToken(),G.androidId);

        callCallbackSetting.enqueue(new SettingPakageCallback(this));
    }

    final void resetSetting() {
    }

    /**
     * The progress bar is shown before the request starts and is hidden on every path of the
     * callback: success, server error and failure.
     */
    private void requestSaveSetting(String userName, String email, int smsAlertReport, int smsMobile, int countReCall, int widgetMode, int notifMode) {
        linProgress.setVisibility(View.VISIBLE);
        if (callCallbackSaveSetting != null) callCallbackSaveSetting.cancel();
        Log.i(G.LOG_TAG, "start_log");
        callCallbackSaveSetting = RestAdapter.createAPI().saveSetting(G.loadToken(),G.androidId, userName, email, smsAlertReport, smsMobile, countReCall, widgetMode, notifMode);
        callCallbackSaveSetting.enqueue(new retrofit2.Callback<CallbackVerify>() {
            @Override
            public void onResponse(retrofit2.Call<CallbackVerify> call, retrofit2.Response<CallbackVerify> response) {
                CallbackVerify res = response.body();
                // Only a non-null body whose status is "1" counts as success. Any other response,
                // including an HTTP error with no body, goes to the else branch.
                if (res != null && res.status.equals("1")) {
                    // The UI updates are posted to the main handler, so the toast and the
                    // visibility change run on the UI thread.
                    G.mainHandler.post(() -> {
                        G.showSuccessToast(G.appContext, res.message);
                        linProgress.setVisibility(View.GONE);
                    });
                } else {
                    G.mainHandler.post(() -> {
                        linProgress.setVisibility(View.GONE);
                        // The server's message is preferred. The fixed text is shown only when
                        // there is no body or the body has no message.
                        if(res!=null&& res.message !=null)
                            G.showInfoToast(G.appContext, res.message);
                        else
                            G.showInfoToast(G.appContext,"مشکلی در ثبت بروزرسانی به وجود آمد لطفا مجددا سعی نمایید");




                    });

                    Log.i("iii", "error");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CallbackVerify> call, Throwable t) {
                G.mainHandler.post(() -> linProgress.setVisibility(View.GONE));
                // isCanceled tells a network error apart from a request dropped by the cancel at
                // the start of a newer save. Each case shows its own toast.
                if (!call.isCanceled()) {
                    showInfoToast("اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید");
                } else {
                    showInfoToast("ارتباط با سرور برقرار نشد");

                }
            }
        });
    }


    private static void onFailRequest(String message) {
        MessageHelper.show(G.currentActivity, false, message);
    }

    private static void showInfoToast(String message) {

        G.showInfoToast(G.appContext, message);
    }

    public void checkPermissionAlert() {
        // Overlay permission is a runtime setting only from API 23 on, so the check is skipped on
        // older versions. Nothing happens when the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(G.currentActivity)) {

            Toasty.warning(G.appContext, "جهت فعال سازی نمایش دسترسی به برنامه را از طریق همین بخش فعال نمایید", Toast.LENGTH_LONG).show();
            // The package URI makes the system overlay-settings screen open on this app's entry
            // instead of the full app list.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:click.mobindo.shomareyar"));
            G.currentActivity.startActivity(intent);
        }
    }


}
