/*
 * Sends a phone number typed by the user to the server's remove-number endpoint and shows the
 * result. The save button's listener goes through onSendClick and sendRemoveNumber to the
 * no-argument requestRemoveNumber, which trims and checks the input before the overload that takes
 * a phone number sends the request. linProgress is shared state: this fragment shows it before
 * each request, and RemoveNumberCallback, which gets this fragment, hides it when the reply or
 * failure arrives. Errors are shown through the static onFailRequest, and showAlertInternet offers
 * a dialog whose retry button runs the same checked path again.
 */
package click.mobindo.shomareyar.fragments;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.utils.TextViewIcon;
import click.mobindo.shomareyar.utils.TextViewIranSansPersian;
import click.mobindo.shomareyar.webService.RestAdapter;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import helper.MessageHelper;

/**
 * Sends the number typed in edtTitle to sendRemoveNumber. RemoveNumberCallback handles the reply and
 * hides the progress view.
 */
public class RemoveNumber extends Fragment{
    private View layout;
    private EditText edtTitle;
    private TextView txtSaveSupport,txtAlerts;
    LinearLayout linProgress;
    private EditText edtName,edtEmail,edtMobile,edtMessage;
    private Spinner option;
    String[] spiners = new String[] { "مدیریت", "گزارش تخلف","تخلف" };
    /**
     * Progress shows before the connectivity check. Offline, it is hidden here right away. Online,
     * RemoveNumberCallback hides it on response or failure.
     */
    private void requestRemoveNumber(String phone) {
        linProgress.setVisibility(View.VISIBLE);
        if (isNetworkConnected()) {
            final String token = G.loadToken();
            final String deviceId = G.androidId;
            // The phone number travels with the stored token and G.androidId. enqueue runs the
            // call asynchronously, so this method returns before RemoveNumberCallback runs.
            retrofit2.Call<CallbackVerify> callRemoveNumber = RestAdapter.createAPI().sendRemoveNumber(phone,token,deviceId);
            callRemoveNumber.enqueue(new RemoveNumberCallback(this));
        }else {
            onFailRequest("اتصال به اینترنت برقرار نمی باشد لطفا مجددا سعی نمایید");
            // The progress view is hidden after the offline message, so it does not stay visible
            // when no request was sent.
            linProgress.setVisibility(View.GONE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Uses the same key, action tag and values as Pakages, so the resume and stop events of
        // the two fragments are logged under the same names.
        EventLogger.logEvent(new StringBuilder(),G.OPINO_LOG_KEY, "_ac","resume_home");
    }

    @Override
    public void onStop() {
        super.onStop();
        EventLogger.logEvent(new StringBuilder(),G.OPINO_LOG_KEY, "_ac","stop_home");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, because the fragment returns it for the
        // host to attach. setView must run after layout is assigned, since every lookup in it goes
        // through layout.
        layout = inflater.inflate(R.layout.fragment_remove_number, container, false);
        setView();
        return layout;
    }

    private boolean isNetworkConnected() {
        // The connectivity service comes from G.currentActivity, not from this fragment's context.
        // Any exception in the check makes the method return false, so an error counts as offline.
        ConnectivityManager cm = (ConnectivityManager) G.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                return true;
            }
        }catch (Exception ignored){

        }
        return false;
    }

    private void sendRemoveNumber(View view) {
        // The view argument is not read. The call goes to the no-argument overload, so the number
        // is always read fresh from edtTitle.
        requestRemoveNumber();
    }

    // The send button's action, as PanelClickListener calls it.
    static void onSendClick(RemoveNumber fragment, View view) {
        fragment.sendRemoveNumber(view);
    }

    /**
     * Package-private so RemoveNumberCallback can report errors. It shows through G.currentActivity rather
     * than this fragment's views.
     */
    static void onFailRequest(String msg){
        MessageHelper.show(G.currentActivity, false,msg);
    }
    private static void showInfoToast(String msg){
        G.showInfoToast(G.appContext, msg);
    }

    /**
     * The input is trimmed first, so whitespace-only input counts as empty. For example, "  "
     * becomes "", and the info toast shows instead of a request.
     */
    private void requestRemoveNumber() {
        String phone = edtTitle.getText().toString().trim();
        if (phone.length()> 0)requestRemoveNumber(phone); else G.showInfoToast(G.appContext, "شماره تلفن وارد نشده است");
    }

    private void resetForm() {
        edtTitle.setText("");
        edtName.setText("");
        edtEmail.setText("");
        edtMobile.setText("");
        edtMessage.setText("");
    }

    /**
     * linProgress must be bound here before any click, because requestRemoveNumber and
     * RemoveNumberCallback both toggle it.
     */
    private void setView() {
        txtAlerts = layout.findViewById(R.id.txtAlerts);
        edtTitle = layout.findViewById(R.id.edtTitle);
        txtSaveSupport = layout.findViewById(R.id.txtSaveSupport);
        linProgress = layout.findViewById(R.id.linProgress);
        linProgressBox = layout.findViewById(R.id.linProgressBox);
        // The button goes through sendRemoveNumber to requestRemoveNumber, so the empty-input check
        // always runs before a request.
        txtSaveSupport.setOnClickListener(new PanelClickListener(this, 0));
        // txtAlerts is visible only while G.initialized is false.
        txtAlerts.setVisibility(G.initialized?View.GONE:View.VISIBLE);
    }
    public static retrofit2.Call<CallbackVerify> callCallbackRemoveNumber;
    private LinearLayout linProgressBox;
    /**
     * Touching outside does not close the dialog, so the user leaves it through one of its two
     * buttons. Cancel only dismisses it, while the retry button dismisses it and then sends again.
     */
    public void showAlertInternet(final String msg, Activity activity){
        final Dialog dialog =new Dialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The dialog window's current attributes are copied first, so only width, height and
        // gravity change, giving a full-width dialog that is centred vertically.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        LinearLayout liDialoger = dialog.findViewById(R.id.liDialoger);
        final TextViewIranSansPersian txtContent = dialog.findViewById(R.id.txtContent);
        TextViewIcon txtIcon = dialog.findViewById(R.id.txtIcon);
        txtContent.setText(msg);
        txtIcon.setText("\uEA07");
        final TextViewIranSansPersian txtBtnCancel = dialog.findViewById(R.id.txtBtnCancel);
        txtBtnCancel.setText("بازگشت");
        final TextViewIranSansPersian txtBtnSuccess = dialog.findViewById(R.id.txtBtnSuccess);
        txtBtnSuccess.setText("بررسی مجدد");
        txtBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txtBtnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The retry goes through the checked path, so whitespace-only input shows the info
                // toast instead of sending an empty number.
                requestRemoveNumber();
            }
        });
        dialog.show();
    }
}
