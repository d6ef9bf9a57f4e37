/*
 * Fragment screen that inflates fragment_services and returns it as is, with no data loading,
 * since setView is empty. onResume and onStop log the same event names as Searchs. The static
 * helpers match those in Searchs: a connectivity check, an error message and an info toast shown
 * through G, and a titleless alert dialog whose two buttons both only dismiss it. They read
 * G.currentActivity or G.appContext, which must be set before any of them is called.
 */
package click.mobindo.shomareyar.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import helper.MessageHelper;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.utils.TextViewIcon;
import click.mobindo.shomareyar.utils.TextViewIranSansPersian;

@SuppressLint("ValidFragment")
public class Services extends Fragment {

    /**
     * Holds the inflated root returned from onCreateView.
     */
    private View layout;

    @SuppressLint("ValidFragment")
    public Services() {

    }

    @Override
    public void onResume() 
    {
        super.onResume();
        EventLogger.logEvent(new StringBuilder(),G.LOG_TAG,"_ac","resume_home");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventLogger.logEvent(new StringBuilder(),G.LOG_TAG,"_ac","stop_home");
    }

    /**
     * Gives true only for an active, connected network; a missing network or any exception from
     * the manager gives false.
     */
    private static boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) G.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (cm.getActiveNetworkInfo() == null) {
                // there is no active connection
                return false;

            } else if (cm.getActiveNetworkInfo().isConnected()){

                return true;
            }

        } catch (Exception e) {
        }
        return false;
    }

    private static void onFailRequest(String text) {
        // Shows text through MessageHelper on G.currentActivity, passing false as the second
        // argument.
        MessageHelper.show(G.currentActivity,false,text);
    }

    private static void showInfoToast(String text) {
        G.showInfoToast(G.appContext, text);
    }

    private void setView()
    {
    }

    public static void showAlertInternet(String txt, Activity activity)
    {
        final Dialog dialog = new Dialog(activity);
        // Blocks dismissal by outside taps only; the back button is not disabled here.
        dialog.setCanceledOnTouchOutside(false);
        // This must come before setContentView, because Android rejects feature requests after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the dialog window's own attributes so only width, height and gravity change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        // Get liDialoger
        LinearLayout liDialoger = dialog.findViewById(R.id.liDialoger);
        TextViewIranSansPersian txtContent = dialog.findViewById(R.id.txtContent);
        txtContent.setText(txt);
        TextViewIcon txtIcon = dialog.findViewById(R.id.txtIcon);
        txtIcon.setText("\uea07");

        TextViewIranSansPersian txtBtnCancel = dialog.findViewById(R.id.txtBtnCancel);
        txtBtnCancel.setText("بازگشت");
        TextViewIranSansPersian txtBtnSuccess = dialog.findViewById(R.id.txtBtnSuccess);
        txtBtnSuccess.setText("بررسی مجدد");

        // Both buttons just close the dialog; txt is the only caller-supplied content.
        txtBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtBtnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, since the fragment host adds the returned view.
        layout = inflater.inflate(R.layout.fragment_services, container, false);

        // Set view
        setView();
        return layout;
    }
}
