/*
 * Shows a list of Phones in a RecyclerView with pull-to-refresh, using static fields that other
 * code can reach. phoneList is handed to adapter, and setView attaches adapter to rc. onCreateView
 * inflates the layout, wires the views through setView, then asks G.initDatabase to load data. A
 * swipe clears phoneList and calls G.initDatabase again. deletePhone opens its own database handle
 * on each call, and the static helpers read G.currentActivity, so it must be set before they run.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import helper.MessageHelper;
import androidx.room.RoomDatabase;
import app.dispatch.DatabaseBuilders;
import adapters.PhoneAdapter;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.model.Phones;
import click.mobindo.shomareyar.utils.AppDatabase;
import click.mobindo.shomareyar.utils.TextViewIcon;
import click.mobindo.shomareyar.utils.TextViewIranSansPersian;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class Searchs extends Fragment {

    /**
     * Holds the inflated root; setView looks up its views here, so it must be assigned before
     * setView runs.
     */
    private View layout;
    public SwipeRefreshLayout pullToRefresh;
    /**
     * rc, adapter and phoneList are static, so every instance shares one set, and each setView
     * call replaces rc and adapter.
     */
    public static RecyclerView rc;
    public static PhoneAdapter adapter;
    public static List<Phones> phoneList = new ArrayList<>();

    /**
     * Builds a new database handle on every call, deletes on the calling thread and closes the
     * handle; any exception, including a failed delete, is swallowed and returns false.
     */
    public static boolean deletePhone(final Phones phones)
    {
        try{
            RoomDatabase.Builder<AppDatabase> builder = DatabaseBuilders.databaseBuilder(G.currentActivity,AppDatabase.class,"iphones");
            // Room refuses queries on the main thread unless this is set, and deletePhone runs on
            // whatever thread calls it.
            builder.allowMainThreadQueries();
            AppDatabase db = builder.build();
            db.privateDao().deletePhone(phones);
            db.close();
            return true;
        }
        catch (Exception ex)
        {
            return false;
        }
    }
    @SuppressLint("ValidFragment")
    public Searchs() {

    }

    @Override
    public void onResume() 
    {
        super.onResume();
        // Logs a resume event; onStop logs the matching stop event under the same tag.
        EventLogger.logEvent(new StringBuilder(),G.LOG_TAG,"_ac","resume_home");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventLogger.logEvent(new StringBuilder(),G.LOG_TAG,"_ac","stop_home");
    }

    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network, a disconnected one or any exception gives false.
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

    private static void clearPhonesAndInit()
    {
        // Empties the list the adapter was built with, then reloads through G.initDatabase.
        if (phoneList != null)
            phoneList.clear();
        G.initDatabase(G.currentActivity);
    }

    private static void onFailRequest(String text) {
        MessageHelper.show(G.currentActivity,false,text);
    }

    private static void showInfoToast(String text) {
        G.showInfoToast(G.appContext, text);
    }

    private void setView()
    {
        // Get layout ( for refresh layout )
        pullToRefresh = layout.findViewById(R.id.pullToRefresh);

        // Get recycler view
        rc = layout.findViewById(R.id.rc);

        // Create adapter object
        adapter = new PhoneAdapter(phoneList);

        // Create linear layout manager ( look and feel )
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // Set Look and feel
        rc.setLayoutManager(llm);

        // Now set adapter
        rc.setAdapter(adapter);

        // Now handle refresh page
        pullToRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        clearPhonesAndInit();
                        // The spinner is hidden as soon as the calls above return.
                        pullToRefresh.setRefreshing(false);
                    }
                }
        );

    }

    public static void showAlertInternet(String txt, Activity activity)
    {
        final Dialog dialog = new Dialog(activity);
        // Only outside taps are blocked; cancelable is left unchanged, so the back button can
        // still close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        // Android requires window features to be requested before setContentView, or it throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the window's current attributes first keeps its other settings while width,
        // height and gravity are overridden.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        // Get liDialoger
        LinearLayout liDialoger = dialog.findViewById(R.id.liDialoger);
        TextViewIranSansPersian txtContent = dialog.findViewById(R.id.txtContent);
        // The caller's txt becomes the dialog message; the icon and both button labels are fixed.
        txtContent.setText(txt);
        TextViewIcon txtIcon = dialog.findViewById(R.id.txtIcon);
        txtIcon.setText("\uea07");

        TextViewIranSansPersian txtBtnCancel = dialog.findViewById(R.id.txtBtnCancel);
        txtBtnCancel.setText("بازگشت");
        TextViewIranSansPersian txtBtnSuccess = dialog.findViewById(R.id.txtBtnSuccess);
        txtBtnSuccess.setText("بررسی مجدد");

        // Both buttons only dismiss the dialog; neither runs any further action.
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
        // Inflated without attaching, because the fragment's container attaches the returned view
        // itself.
        layout = inflater.inflate(R.layout.fragment_searchs, container, false);
        // Must follow the inflate, since setView reads layout, and comes before loading so the
        // list and adapter are in place first.
        setView();
        // Initialize data
        G.initDatabase(G.currentActivity);
        return layout;
    }
}
