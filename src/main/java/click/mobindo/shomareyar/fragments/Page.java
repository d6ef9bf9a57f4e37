/*
 * Fetches and shows one server-provided page. setData stores the page name and title in static
 * fields, shared by every instance, before the fragment's view exists. onCreateView inflates and
 * binds the views and requests the page at once; pull-to-refresh and the offline dialog's retry
 * button call requestPage again. Each request turns the refresh spinner on, checks connectivity
 * and enqueues getPage with pageName, the saved token and the device id. A response with status
 * "1" fills the title and HTML content; every path turns the spinner off, and non-success paths
 * also show a message.
 */
package click.mobindo.shomareyar.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import helper.MessageHelper;
import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.utils.TextViewIcon;
import click.mobindo.shomareyar.utils.TextViewIranSansPersian;
import click.mobindo.shomareyar.webService.RestAdapter;
import click.mobindo.shomareyar.webService.callbacks.CallbackPage;
import click.mobindo.shomareyar.webService.callbacks.CallbackSetting;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import com.uncopt.android.widget.text.justify.JustifiedTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Page extends Fragment {
    private View layout;
    private LinearLayout linProgress;
    private LinearLayout linProgressBox;

    private SwipeRefreshLayout pullToRefresh;

    private JustifiedTextView txtContentNew;
    private TextView txtTitle;

    public static Call<CallbackSetting> callCallbackSetting = null;
    public static Call<CallbackVerify> callCallbackSaveSetting = null;

    /**
     * Static, so the last setData call applies to any Page created afterwards; pageName must be
     * set before onCreateView, because setView requests at once.
     */
    private static String pageName;
    private static String pageTitle;

    /**
     * Starts the spinner first, so both the network branch and the offline branch have a spinner
     * to stop.
     */
    private void requestPage(){
        pullToRefresh.setRefreshing(true);

        if(isNetworkConnected()) {
            RestAdapter.createAPI().getPage(pageName , G.loadToken() , G.androidId).enqueue(new Callback<CallbackPage>() {
                @Override
                public void onResponse(Call<CallbackPage> call, Response<CallbackPage> response) {
                    CallbackPage resp = response.body();

                    // Stopped before the status check, so the spinner ends on success and on
                    // server errors alike.
                    pullToRefresh.setRefreshing(false);

                    // Success needs a non-null body and a status of exactly "1"; a null body, as
                    // Retrofit gives for a non-2xx response, falls to the else branch.
                    if (resp != null && resp.status.equals("1")) {
                        // The text updates are posted to G.mainHandler instead of being applied
                        // inline in the callback.
                        G.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                txtTitle.setText(resp.result.title);
                                // content is parsed as HTML, and Html.fromHtml turns it into
                                // styled text for the justified view.
                                txtContentNew.setText(Html.fromHtml(resp.result.content));
                            }
                        });
                    } else {
                        // Uses the server's message only when the body exists and its message is
                        // non-null and non-empty. Example: a body with status "0" and message
                        // "Expired" shows "Expired"; a null body or an empty message shows the
                        // fixed receive-error text.
                        String errorMessage = (resp != null ? resp.message : "") != null && (resp != null ? resp.message : "").length() > 0 ? resp.message : "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید";
                        onFailRequest(errorMessage);
                    }
                }

                @Override
                public void onFailure(Call<CallbackPage> call, Throwable t) {
                    pullToRefresh.setRefreshing(false);
                    // Picks one of two fixed texts by whether the call was cancelled; a cancelled
                    // call and any other failure each get their own message.
                    onFailRequest(!call.isCanceled() ? "اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید" : "ارتباط با سرور برقرار نشد");
                }
            });
        }else{
            // When offline, opens the retry dialog instead of a plain message; the spinner is
            // stopped both inside showAlertInternet and here.
            showAlertInternet("اتصال به اینترنت برقرار نمی باشد لطفا مجددا سعی نمایید" , G.currentActivity);
            pullToRefresh.setRefreshing(false);
        }
    }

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
     * True only when an active network exists and reports connected; there is no try here, so any
     * exception from the lookup propagates to the caller.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) G.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }



    private static void onFailRequest(String message) {
        MessageHelper.show(G.currentActivity, false, message);
    }


    private static void showInfoToast(String message) {
        G.showInfoToast(G.appContext, message);
    }


    /**
     * Call before the fragment's view is created; pagetitle is stored, but the title shown on
     * screen comes from the server response.
     */
    public static void setData(String pagename , String pagetitle){
        pageName = pagename;
        pageTitle = pagetitle;
    }

    /**
     * Ends by calling requestPage, so every view creation, including recreation when the fragment
     * returns from the back stack, triggers a new fetch.
     */
    private void setView(){

        pullToRefresh = layout.findViewById(R.id.pullToRefresh);
        txtContentNew = layout.findViewById(R.id.txtContentNew);
        txtTitle = layout.findViewById(R.id.txtTitle);
        linProgress = layout.findViewById(R.id.linProgress);
        linProgressBox = layout.findViewById(R.id.linProgressBox);

        // A swipe runs the same request, which sets the spinner on again and turns it off when the
        // request finishes.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestPage();
            }
        });

        requestPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        layout = inflater.inflate(R.layout.fragment_page, container, false);

        setView();

        return layout;
    }


    public void showAlertInternet(String message , Activity activity){
        // Stops the refresh spinner so it does not keep spinning behind the dialog.
        pullToRefresh.setRefreshing(false);

        final Dialog dialog = new Dialog(activity);

        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);

        LinearLayout liDialoger = dialog.findViewById(R.id.liDialoger);
        TextViewIranSansPersian txtContent = dialog.findViewById(R.id.txtContent);
        txtContent.setText(message);

        TextViewIcon txtIcon = dialog.findViewById(R.id.txtIcon);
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
                // Retry re-enters requestPage, which checks connectivity again and opens a new
                // dialog if the device is still offline.
                requestPage();
            }
        });

        dialog.show();
    }
}
