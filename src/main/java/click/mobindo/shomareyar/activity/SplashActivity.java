/*
 * Launch screen that applies the saved theme and stores a phone number taken from a tel: intent in
 * G.lastNumber. It then checks network connectivity before asking the server for the app status.
 * When online, the status request is posted to G.mainHandler and its result goes to
 * SplashStatusCallback, which is handed this activity. When offline, showErrorDialog hides the
 * progress bar and offers two buttons: one reruns checkConnection and the other closes the
 * activity.
 */
package click.mobindo.shomareyar.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import app.handlers.SplashStatusCallback;
import app.handlers.SplashUrlDialogListener;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.utils.TextViewIcon;
import click.mobindo.shomareyar.utils.TextViewIranSansPersian;
import click.mobindo.shomareyar.webService.RestAdapter;

import com.airbnb.lottie.LottieAnimationView;

import compat.BaseActivity;
import compat.ThemeHelper;

import java.util.Locale;

public class SplashActivity extends BaseActivity {

    public ProgressBar progressBar;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A missing dark_theme preference counts as true, so night mode is on by default. It is
        // set before super.onCreate and setContentView, so the layout is inflated in that mode.
        if (G.userPrefs.getBoolean("dark_theme", true)) {
            ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.progressBar);
        LottieAnimationView animationView = findViewById(R.id.animationView);

        Log.i(G.LOG_TAG + "_n", "start");

        Intent intent = getIntent();
        if (intent.getData() != null) {
            String data = intent.getData().toString().trim();
            // The match ignores case, but the substring is cut from the original text after its
            // first four characters, so "tel:123" yields "123". The result is stored in the shared
            // G.lastNumber.
            if (data.toLowerCase(Locale.ROOT).contains("tel:")) {
                // Number that follows the "tel:" scheme
                String phone = data.substring(4);
                Log.d(G.LOG_TAG + "intent received", "Received phone number : " + phone);
                G.lastNumber = phone;
            }
        }

        // Runs only after progressBar has been found, because the offline path hides it.
        checkConnection();
    }

    /**
     * An empty updateMessage is replaced by the default update text. The dialog cannot be cancelled, so
     * its update button is the only way out.
     */
    public final void showUpdateDialog(final String url, String updateMessage) {
        // updateMessage must not be null, since its length is read before any fallback applies.
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        builder.setTitle("بروزرسانی");
        if (updateMessage.length() <= 0) {
            updateMessage = "کاربر گرامی لطفا نسخه جدید نرم افزار را با فشردن دکمه بروزرسانی دانلود نمایید";
        }
        builder.setMessage(updateMessage);

        builder.setCancelable(false);

        builder.setPositiveButton("بروزرسانی", new SplashUrlDialogListener(SplashActivity.this, url));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public final void checkConnection() {
        ConnectivityManager cm = (ConnectivityManager) SplashActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active. The null check comes first,
        // so isConnected is only called on a real object.
        boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        if (isConnected) {
            // The status request is posted 10 ms later on G.mainHandler rather than sent inline.
            // It carries the loaded token, G.androidId, G.fcmToken and the fixed version string.
            G.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final String appVersion = "1.0.41";

                    RestAdapter.createAPI().getStatus(G.loadToken(), G.androidId, G.fcmToken, appVersion)
                            .enqueue(new SplashStatusCallback(SplashActivity.this));

                }
            }, 10L);
        } else {
            // When offline, no request is made. The dialog's retry button calls this method again,
            // so the user can keep retrying until a connection appears.
            showErrorDialog("اتصال به اینترنت برقرار نیست لطفا اتصال را بررسی نمایید", SplashActivity.this);
        }
    }

    /**
     * Writes the id into the application's metadata bundle under the ads application key. If the
     * app has no metadata bundle, nothing changes, and any exception is only logged.
     */
    public final void setAdsAppId(final String adsAppId) {
        try {
            ApplicationInfo ai = getApplicationInfo();
            Bundle bundle = ai.metaData;
            if (bundle != null) {
                bundle.putString("com.google.android.gms.ads.APPLICATION_ID", adsAppId);
                ai.metaData = bundle;
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage() + "");
            e.printStackTrace();
        }
    }

    public final void showErrorDialog(String msg, Activity activity) {
        // The progress bar is hidden first, so it does not keep showing behind the dialog.
        progressBar.setVisibility(View.INVISIBLE);
        final Dialog dialog = new Dialog(activity);
        // Touches outside do not close the dialog. setCancelable keeps its default, so the back
        // key can still dismiss it without either button's handler running.
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);

        Window window = dialog.getWindow();
        // A transparent window background lets the alert_dialog layout's own background show. The
        // copied attributes then make the window full width, content height and centered.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        LinearLayout liDialog = dialog.findViewById(R.id.liDialoger);
        TextViewIranSansPersian txtContent = dialog.findViewById(R.id.txtContent);
        txtContent.setText(msg);

        TextViewIcon txtIcon = dialog.findViewById(R.id.txtIcon);
        txtIcon.setText("\uea07");

        final TextViewIranSansPersian txtBtnCancel = dialog.findViewById(R.id.txtBtnCancel);
        txtBtnCancel.setText("بستن برنامه");
        final TextViewIranSansPersian txtBtnSuccess = dialog.findViewById(R.id.txtBtnSuccess);
        txtBtnSuccess.setText("بررسی مجدد");


        // Cancel dismisses the dialog and finishes this activity. The other button dismisses it
        // and reruns checkConnection, which opens a fresh dialog if the device is still offline.
        txtBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SplashActivity.this.finish();
            }
        });
        txtBtnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SplashActivity.this.checkConnection();
            }
        });


        dialog.show();
    }

}
