/*
 * Runs a support-ticket form. onCreateView inflates the layout, then setView binds the text fields
 * and sends send-button clicks through FragmentClickListener to onSendClick. The no-argument
 * requestSendSupport reads and trims the five fields, stops with an info toast at the first empty
 * required one, and passes the rest to the six-argument overload with an empty first argument.
 * That overload shows the progress area and checks connectivity through G.currentActivity. It then
 * either enqueues the sendSupport call with the saved token and device id, handing the outcome to
 * NewSupportCallback, or shows an error and hides the progress area again.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import helper.MessageHelper;
import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.utils.TextViewIcon;
import click.mobindo.shomareyar.utils.TextViewIranSansPersian;
import click.mobindo.shomareyar.webService.RestAdapter;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import retrofit2.Call;

public class NewSupport extends Fragment {
    private View layout;
    String[] spiners =    {"مدیریت", "گزارش تخلف" ,"تخلف"};

    private EditText edtTitle;
    private EditText edtName;
    private EditText edtEmail;
    private EditText edtMobile;
    private EditText edtMessage;
    private Spinner option;
    private TextView txtSaveSupport;
    /**
     * Package-visible, unlike the other views, so other classes in this package can reach it; this
     * class shows it before each attempt and hides it only on the offline path.
     */
    LinearLayout linProgress;
    private LinearLayout linProgressBox;

    public static Call<CallbackVerify> callCallbackSendSupport = null;


    @Override
    public void onResume() {
        super.onResume();
        EventLogger.logEvent(new StringBuilder(),
                G.LOG_TAG, "_ac" , "resume_home");
    }

    @Override
    public void onStop() {
        super.onStop();
        EventLogger.logEvent(new StringBuilder(),
                G.LOG_TAG, "_ac" , "stop_home");
    }

    /**
     * Reads the active network through the current activity's ConnectivityManager; a null active
     * network, a disconnected one, or any exception thrown inside the try all yield false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) G.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

        try{
            if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected())
                return true;
        }catch (Exception ex){
            return false;
        }

        return false;
    }



    /**
     * Clears the five text fields back to empty; the fields are bound only once onCreateView has
     * run setView, so calling this earlier reaches null references.
     */
    final void resetForm(){
        edtTitle.setText("");
        edtName.setText("");
        edtEmail.setText("");
        edtMobile.setText("");
        edtMessage.setText("");
    }

    /**
     * The progress area is shown before the connectivity check, so it appears for both outcomes;
     * only the offline branch hides it again here, right after the error message.
     */
    private void requestSendSupport(String titleId , String title, String name , String email ,String mobile  , String message){
        linProgress.setVisibility(View.VISIBLE);

        if(isNetworkConnected()) {
            // Enqueue is asynchronous and returns at once; the result goes to a callback that
            // receives this fragment. The token and device id follow the form text as the last two
            // arguments.
            RestAdapter.createAPI().sendSupport(titleId, title, name, email, mobile, message,  G.loadToken() , G.androidId).enqueue(new NewSupportCallback(this));
        }else{
            onFailRequest("اتصال به اینترنت برقرار نمی باشد لطفا مجددا سعی نمایید");

            linProgress.setVisibility(View.GONE);
        }
    }


    /**
     * Static and package-visible, so it needs no instance; the message is shown on
     * G.currentActivity through MessageHelper.
     */
    static void onFailRequest(String message) {
        MessageHelper.show(G.currentActivity, false, message);
    }

    /**
     * Validation messages go through G.showInfoToast with the application context rather than the
     * activity.
     */
    private static void showInfoToast(String message) {
        G.showInfoToast(G.appContext, message);
    }


    // The send button's action, as FragmentClickListener calls it.
    static void onSendClick(NewSupport fragment, View view) {
        fragment.requestSendSupport();
    }

    /**
     * Checks title, then name, then message, and reports only the first empty one; email and
     * mobile may be empty. Example: a title of three spaces trims to a length of 0, so the title
     * toast shows and nothing is sent, even if every other field is filled.
     */
    private void  requestSendSupport(){
        String title = edtTitle.getText().toString().trim();
        String name = edtName.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();
        String mobile = edtMobile.getText().toString().trim();
        String message = edtMessage.getText().toString().trim();

        if(title.length() <= 0){
            showInfoToast("عنوان تیکت وارد نشده است");
            return;
        }else if(name.length() <= 0){
            showInfoToast("نام وارد نشده است");
            return;
        }else if(message.length() <= 0){
            showInfoToast("توضیحات وارد نشده است");
            return;
        }

        // An empty string goes as titleId; the typed title travels in the second argument.
        requestSendSupport("" , title , name , email , mobile , message);
    }


    /**
     * Must run after layout is inflated, because every lookup goes through layout.
     */
    private void setView(){

        edtTitle = layout.findViewById(R.id.edtTitle);
        edtName = layout.findViewById(R.id.edtName);
        edtEmail = layout.findViewById(R.id.edtEmail);
        edtMobile = layout.findViewById(R.id.edtMobile);
        edtMessage = layout.findViewById(R.id.edtMessage);
        txtSaveSupport = layout.findViewById(R.id.txtSaveSupport);
        linProgress = layout.findViewById(R.id.linProgress);
        linProgressBox = layout.findViewById(R.id.linProgressBox);


        // Passes this fragment and the code 1 to the listener.
        txtSaveSupport.setOnClickListener(new FragmentClickListener(this, 1));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        layout = inflater.inflate(R.layout.fragment_new_support, container, false);

        setView();

        return layout;
    }


    /**
     * Builds a title-less, full-width, centred dialog from alert_dialog. Its cancel button only
     * dismisses; its retry button dismisses and reruns the whole validated send, so the fields are
     * read again on retry.
     */
    public void showAlertInternet(String message , Activity activity){
        final Dialog dialog = new Dialog(activity);

        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes first, so only width, height and gravity change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);

        LinearLayout liDialoger = dialog.findViewById(R.id.liDialoger);
        TextViewIranSansPersian txtContent = dialog.findViewById(R.id.txtContent);
        txtContent.setText(message);

        TextViewIcon txtIcon = dialog.findViewById(R.id.txtIcon);
        // An icon-font code point rendered by TextViewIcon.
        txtIcon.setText("\uea07");

        TextViewIranSansPersian txtBtnCancel = dialog.findViewById(R.id.txtBtnCancel);
        txtBtnCancel.setText("بازگشت");

        TextViewIranSansPersian txtBtnSuccess = dialog.findViewById(R.id.txtBtnSuccess);
        txtBtnSuccess.setText("بررسی مجدد");

        txtBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtBtnSuccess.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestSendSupport();
            }
        });

        dialog.show();
    }

}
