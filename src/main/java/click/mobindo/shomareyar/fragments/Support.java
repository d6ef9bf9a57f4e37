/*
 * Fragment that loads a list of Message items from the support endpoint into a RecyclerView and
 * can delete one by id. Its list, adapter and progress views sit in static fields so that static
 * helpers and SupportListCallback can reach them, which means onCreateView must run before any
 * request. A load goes from requestSupportList to SupportListCallback, which refills supports on
 * G.mainHandler. A deletion goes from showRemoveConfirm to requestSupportRemove, which reloads the
 * list on success. When offline, a dialog offers a retry that starts the load again.
 */
package click.mobindo.shomareyar.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.support.ui.SupportAdapter;
import helper.MessageHelper;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.model.Message;
import click.mobindo.shomareyar.utils.TextViewIcon;
import click.mobindo.shomareyar.utils.TextViewIranSansPersian;
import click.mobindo.shomareyar.webService.RestAdapter;
import click.mobindo.shomareyar.webService.callbacks.CallbackSupport;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Support extends Fragment {

    private LinearLayout linProgressBox;
    private View layout;
    private RecyclerView rcList;
    /**
     * Static so SupportListCallback can refill it. setView clears it and passes it to the adapter,
     * and the callback clears and refills this same object rather than replacing it.
     */
    static List<Message> supports = new ArrayList<>();
    /**
     * Reassigned in each setView, so the callback notifies the adapter of the newest view.
     */
    static SupportAdapter adapter;

    public static Call<CallbackSupport> callCallbackSupport;
    /**
     * Static so the removal request and SupportListCallback.hideProgress can reach it. It is set
     * only in setView.
     */
    static LinearLayout linProgress;
    /**
     * Set only in setView, and requestSupportList uses it at once, so neither it nor
     * SupportListCallback may run before the view exists.
     */
    static SwipeRefreshLayout pullToRefresh;


    /**
     * Starts the spinner, then either enqueues the list request with the saved token and
     * G.androidId, handled by SupportListCallback, or shows the offline dialog and stops the
     * spinner straight away. Called from setView, pull-to-refresh, the dialog's retry button and
     * after a removal succeeds.
     */
    public static void requestSupportList() {

        pullToRefresh.setRefreshing(true);
        if (isNetworkConnected()) {
            Call<CallbackSupport> callSupportList = RestAdapter.createAPI().getSupports(G.loadToken(), G.androidId);
            callSupportList.enqueue(new SupportListCallback());

        } else {
            // Each retry while still offline comes back here and opens a new dialog.
            String dialog_message = "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f";
            showAlertInternet(dialog_message, G.currentActivity);
            pullToRefresh.setRefreshing(false);
        }
    }

    /**
     * Returns true only when an active network exists and reports connected. A null network, or
     * any exception during the lookup, gives false. It reads G.currentActivity, so that must be
     * set.
     */
    private static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) G.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }


    /**
     * Reports a failure text through MessageHelper on G.currentActivity. Both requests use it for
     * their error paths.
     */
    static void onFailRequest(String message) {
        MessageHelper.show(G.currentActivity, false, message);
    }

    private static void showInfoToast(String message) {
        G.showInfoToast(G.appContext, message);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment adds the returned view itself. setView
        // needs this layout to find its children.
        layout = inflater.inflate(R.layout.fragment_support, container, false);
        setView();
        return layout;
    }


    @Override
    public void onResume() {
        super.onResume();

        // The log tag is LOG_TAG followed by "_ac"; the event name is the value.
        EventLogger.logEvent(new StringBuilder(), G.LOG_TAG, "_ac", "resume_home");
    }

    @Override
    public void onStop() {
        super.onStop();

        EventLogger.logEvent(new StringBuilder(), G.LOG_TAG, "_ac", "stop_home");
    }

    /**
     * Binds the views into the static fields, sets a vertical adapter over supports, loads once
     * and registers pull-to-refresh. The fields must be set before requestSupportList, which uses
     * pullToRefresh immediately.
     */
    private void setView() {

        // Drops entries left from an earlier view so they do not show while the new request runs.
        if (supports != null)
            supports.clear();
        pullToRefresh = layout.findViewById(R.id.pullToRefresh);


        linProgress = layout.findViewById(R.id.linProgress);
        linProgressBox = layout.findViewById(R.id.linProgressBox);
        rcList = layout.findViewById(R.id.rcList);

        adapter = new SupportAdapter(supports);
        LinearLayoutManager manager = new LinearLayoutManager(G.appContext, LinearLayoutManager.VERTICAL, false);

        rcList.setLayoutManager(manager);
        rcList.setAdapter(adapter);

        requestSupportList();


        // Each pull re-runs the same request. SupportListCallback, or the offline path, stops the
        // spinner it starts.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestSupportList();
            }
        });

    }

    /**
     * Shows a full-width, centered, untitled dialog with the given text that touching outside
     * cannot dismiss. One button only dismisses it, and the other dismisses it and calls
     * requestSupportList again.
     */
    public static void showAlertInternet(String dialog_message, Activity activity) {

        final Dialog dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        // Copies the current window attributes first, so only width, height and gravity change
        // when they are set back.
        wlp.copyFrom(window.getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        window.setAttributes(wlp);

        LinearLayout liDialoger = dialog.findViewById(R.id.liDialoger);


        TextViewIranSansPersian txtContent = dialog.findViewById(R.id.txtContent);

        txtContent.setText(dialog_message);

        TextViewIcon txtIcon = dialog.findViewById(R.id.txtIcon);
        txtIcon.setText("\uEA07");

        TextViewIranSansPersian txtBtnCancel = dialog.findViewById(R.id.txtBtnCancel);
        txtBtnCancel.setText("\u0628\u0627\u0632\u06af\u0634\u062a");

        TextViewIranSansPersian txtBtnSuccess = dialog.findViewById(R.id.txtBtnSuccess);
        txtBtnSuccess.setText("\u0628\u0631\u0631\u0633\u06cc \u0645\u062c\u062f\u062f");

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

                requestSupportList();
            }
        });


        dialog.show();

    }

    /**
     * Asks for confirmation before deleting the item with this id, using the same dialog layout.
     * Only the confirm button dismisses the dialog and sends requestSupportRemove(id).
     */
    public static void showRemoveConfirm(int id,Activity activity)
    {


        final Dialog dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);
        // Unlike showAlertInternet, this dialog's window background is made transparent. Its
        // sizing is otherwise the same.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(window.getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        window.setAttributes(wlp);

        LinearLayout liDialoger = dialog.findViewById(R.id.liDialoger);


        TextViewIranSansPersian txtContent = dialog.findViewById(R.id.txtContent);

        txtContent.setText("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u062d\u0630\u0641 \u067e\u06cc\u0627\u0645 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0645\u06cc \u0628\u0627\u0634\u06cc\u062f\u061f\n\u062f\u0631 \u0646\u0638\u0631 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f \u0627\u0645\u06a9\u0627\u0646 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.");

        TextViewIcon txtIcon = dialog.findViewById(R.id.txtIcon);
        txtIcon.setText("\uEA07");

        TextViewIranSansPersian txtBtnCancel = dialog.findViewById(R.id.txtBtnCancel);
        txtBtnCancel.setText("\u0644\u063a\u0648");

        TextViewIranSansPersian txtBtnSuccess = dialog.findViewById(R.id.txtBtnSuccess);
        txtBtnSuccess.setText("\u062d\u0630\u0641 \u067e\u06cc\u0627\u0645");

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

                requestSupportRemove(id);
            }
        });


        dialog.show();
    }

    public static void removeConfirm(int id)
    {

    }

    /**
     * Shows linProgress and sends the removal with the saved token and G.androidId. On success it
     * reloads the list, and otherwise it hides linProgress and reports a message.
     */
    private static void requestSupportRemove(int id)
    {
        linProgress.setVisibility(View.VISIBLE);

        Call<CallbackVerify> callRemoveSupport = RestAdapter.createAPI().removeSupport(id, G.loadToken(), G.androidId);
        callRemoveSupport.enqueue(new Callback<CallbackVerify>() {
            @Override
            public void onResponse(Call<CallbackVerify> call, Response<CallbackVerify> response) {

                final CallbackVerify result = response.body();

                // Posted before the status check, so the progress box hides whatever the outcome.
                G.mainHandler.post(() -> linProgress.setVisibility(View.GONE));

                // Only a non-null body whose status is the string "1" counts as success. A null
                // body, as Retrofit gives for a non-2xx reply, or any other status goes to the
                // error branch.
                if (result != null && result.status.equals("1")) {
                    G.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The reload also rechecks the network and restarts the
                            // pull-to-refresh spinner.
                            requestSupportList();
                        }
                    });
                } else {
                    String errorMessage = "\u0627\u062e\u062a\u0644\u0627\u0644\u06cc \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f";
                    // The server's message replaces the fixed fallback only when it is non-null
                    // and non-empty.
                    if (result != null && result.message != null && result.message.length() > 0)
                        errorMessage = result.message;
                    onFailRequest(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<CallbackVerify> call, Throwable t) {

                // Type 1 runs SupportListCallback.hideProgress, which hides the same linProgress
                // this request showed.
                G.mainHandler.post(new CallRunnable(1));

                String errorMessage = "\u0627\u062e\u062a\u0644\u0627\u0644\u06cc \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f";
                // When call.isCanceled() is true, the second message replaces the default one.
                if (call.isCanceled())
                    errorMessage = "\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f";
                onFailRequest(errorMessage);
            }
        });
    }


}
