/*
 * Shows one ticket's messages and lets the user answer it. ticketId and ticketTitle are read in
 * onCreate and again on every load. messages is a single list owned by the activity and shared by
 * reference with TicketAdapter. loadTicket clears it, refills it from the server, and then
 * notifies the adapter. The swipe gesture and SupportCallback both call loadTicket, and
 * refreshSupport's spinner shows while a load or answer is in progress.
 */
package click.mobindo.shomareyar.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.handlers.SupportOrDialClickListener;
import app.support.ui.TicketAdapter;
import helper.MessageHelper;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.model.Message;
import click.mobindo.shomareyar.webService.RestAdapter;
import click.mobindo.shomareyar.webService.callbacks.CallbackSupport;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One ticket's thread and the box to answer it. The ticket is the one OpenTicketListener put in
 * ticketId / ticketTitle before starting this activity.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Static: whoever starts this activity sets both values first, and a later start overwrites
     * them.
     */
    public static int ticketId;
    public static String ticketTitle;

    public EditText toAnswer;
    public SwipeRefreshLayout refreshSupport;
    /**
     * Final so the adapter's reference stays valid. The list is only cleared and refilled, never
     * replaced.
     */
    private final ArrayList<Message> messages = new ArrayList<>();
    private TicketAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        // showMessage draws on G.currentActivity, so this must be set before loadTicket can report
        // an error.
        G.currentActivity = this;

        ((TextView) findViewById(R.id.txtTitle)).setText(ticketTitle);
        toAnswer = findViewById(R.id.toAnswer);
        refreshSupport = findViewById(R.id.refreshSupport);
        RecyclerView rcList = findViewById(R.id.rcList);
        adapter = new TicketAdapter(messages);
        rcList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcList.setAdapter(adapter);

        // Mode 0 with this activity. PhoneAdapter uses the same listener class with mode 1 and a
        // phone.
        findViewById(R.id.txtSend).setOnClickListener(new SupportOrDialClickListener(0, this));
        // A pull gesture runs a full reload of the thread.
        refreshSupport.setOnRefreshListener(this::loadTicket);
        loadTicket();
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null network info means no network, and the && returns false before isConnected is
        // called.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public static void showMessage(String message) {
        // Static, so callers such as SupportCallback can use it without holding the activity. The
        // message is shown on G.currentActivity, not necessarily on this instance.
        MessageHelper.show(G.currentActivity, false, message);
    }

    /**
     * Loads the thread again; SupportCallback calls it after an answer is accepted.
     */
    public void loadTicket() {
        // Turned on even when the swipe started the load, so reloads that do not come from a swipe
        // also show the spinner.
        refreshSupport.setRefreshing(true);
        // When offline, the spinner is stopped again and no request is made.
        if (!isOnline()) {
            showMessage("اتصال به اینترنت برقرار نمی باشد لطفا مجددا سعی نمایید");
            refreshSupport.setRefreshing(false);
            return;
        }
        RestAdapter.createAPI().getTicket(ticketId, G.loadToken(), G.androidId).enqueue(new Callback<CallbackSupport>() {
            @Override
            public void onResponse(Call<CallbackSupport> call, Response<CallbackSupport> response) {
                CallbackSupport resp = response.body();
                refreshSupport.setRefreshing(false);
                // Here status is compared as an int, while SupportCallback compares the string
                // "1".
                if (resp != null && resp.status == 1) {
                    // Clearing first replaces the whole thread. A null message list leaves the
                    // thread empty.
                    messages.clear();
                    if (resp.messages != null) messages.addAll(resp.messages);
                    adapter.notifyDataSetChanged();
                } else {
                    // A failed reply keeps the old messages on screen. The server's message is
                    // shown only when it is non-empty, otherwise a fixed message.
                    showMessage(resp != null && resp.message != null && resp.message.length() > 0 ? resp.message : "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید");
                }
            }

            @Override
            public void onFailure(Call<CallbackSupport> call, Throwable t) {
                refreshSupport.setRefreshing(false);
                showMessage(!call.isCanceled() ? "اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید" : "ارتباط با سرور برقرار نشد");
            }
        });
    }
}
