package click.mobindo.shomareyar.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.model.Pakage;
import click.mobindo.shomareyar.utils.TextViewIcon;
import click.mobindo.shomareyar.utils.TextViewIranSansPersian;
import click.mobindo.shomareyar.webService.RestAdapter;
import click.mobindo.shomareyar.webService.callbacks.CallbackPakage;
import click.mobindo.shomareyar.webService.callbacks.CallbackStatus;

import java.util.ArrayList;
import java.util.List;

import adapters.PakageAdapter;
import helper.MessageHelper;

/**
 * Lists the packages returned by the balance request and reloads them on pull-to-refresh. The list
 * and adapter are static, so every instance shares them. PakagesCallback refills that shared list and
 * then notifies the shared adapter.
 */
public class Pakages extends Fragment{
    private View layout;

    public TextView alertBuy;
    public SwipeRefreshLayout pullToRefresh;
    public static RecyclerView rc;
    public TextView txtExpire,txtCopyToken,txttokenshow;
    /**
     * The adapter built in setView wraps this exact list object. Change it in place, as PakagesCallback
     * does with clear and addAll. If it were reassigned, the adapter would keep showing the old
     * list.
     */
    public static List<Pakage> pakagesList = new ArrayList<>();
    public static PakageAdapter adapter;

    /**
     * Sends the stored token and device id. The result goes to PakagesCallback, which turns the refresh
     * spinner off on both response and failure.
     */
    private void reqestPakages() {
        final String token = G.loadToken();
        final String deviceId = G.androidId;
        retrofit2.Call<CallbackPakage> callBalance = RestAdapter.createAPI().getBalance(token,deviceId);
        callBalance.enqueue(new PakagesCallback(this));
    }
    /**
     * Sends the token, device id, FCM token and a fixed version string. The result goes to
     * PakagesStatusCallback, which may also write txtExpire and G.lastName.
     */
    private void requestStatus(){
        final String token = G.loadToken();
        final String deviceId = G.androidId;
        final String fcm = G.fcmToken;
        // The server receives this literal on every status request.
        String version = "1.0.41";
        retrofit2.Call<CallbackStatus> callStatus = RestAdapter.createAPI().getStatus(token,deviceId,fcm,version);
        callStatus.enqueue(new PakagesStatusCallback(this));
    }
    @Override
    public void onResume() {
        super.onResume();
        EventLogger.logEvent(new StringBuilder(),G.OPINO_LOG_KEY, "_ac","resume_home");
    }

    @Override
    public void onStop() {
        super.onStop();
        EventLogger.logEvent(new StringBuilder(),G.OPINO_LOG_KEY, "_ac","stop_home");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_balance, container, false);
        setView();
        return layout;
    }

    /**
     * Reports false when there is no active network and also when the lookup throws.
     */
    private static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) G.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                return true;
            }
        }catch (Exception ignored){

        }
        return false;
    }

    /**
     * Package-private so the callback classes can call it. It is static and shows through
     * G.currentActivity, so it never touches this fragment's own views.
     */
    static void onFailRequest(String msg){
        MessageHelper.show(G.currentActivity, false,msg);
    }
    private static void showInfoToast(String msg){
        G.showInfoToast(G.appContext,msg);
    }

    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * The views are looked up before reqestPakages runs, because its callback writes
     * pullToRefresh, txtExpire, alertBuy and the adapter.
     */
    private void setView() {
        alertBuy = layout.findViewById(R.id.alertBuy);
        pullToRefresh = layout.findViewById(R.id.pullToRefresh);
        // The spinner shows from the start. Both paths in PakagesCallback clear it.
        pullToRefresh.setRefreshing(true);
        rc = layout.findViewById(R.id.rc);
        txtExpire = layout.findViewById(R.id.txtExpire);
        txtCopyToken = layout.findViewById(R.id.txtCopyToken);
        txttokenshow = layout.findViewById(R.id.txttokenshow);
        // Each view creation replaces the static adapter with a new one over the same static list.
        adapter = new PakageAdapter(pakagesList);
        final LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rc.setLayoutManager(recyclerViewLayoutManager);
        rc.setAdapter(adapter);
        reqestPakages();
        pullToRefresh.setOnRefreshListener(() -> {
            reqestPakages();
        });
        // Appending "" turns a null token into the text "null" instead of passing null to setText.
        txttokenshow.setText(G.loadToken()+"");
        txtCopyToken.setOnClickListener(view -> {
            // Any exception from the clipboard or the toast is swallowed, so the tap never
            // crashes.
            try{
                setClipboard(G.appContext,G.loadToken());
                G.showSuccessToast(G.appContext,"کپی شد");
            }catch (Exception ignored){}

        });
        // This is only the initial state. PakagesCallback later sets visibility again from the server's
        // alert text.
        alertBuy.setVisibility(G.initialized?View.GONE:View.VISIBLE);
    }
    /**
     * Builds the dialog on the given activity. Touching outside does not close it, and both
     * buttons only dismiss it.
     */
    public static void showAlertInternet(final String msg, Activity activity){
        final Dialog dialog =new Dialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starts from the window's current attributes, so only width, height and gravity change.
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
            }
        });

        dialog.show();
    }
}
