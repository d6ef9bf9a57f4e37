package click.mobindo.shomareyar.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.dispatch.IndexedTask;
import app.dispatch.PairTask;
import app.dispatch.TripleArgTask;
import app.handlers.RegisterOrExitClickListener;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.webService.RestAdapter;
import click.mobindo.shomareyar.webService.callbacks.CallbackPhoneNumber;

import com.airbnb.lottie.LottieAnimationView;

import compat.BaseActivity;

/**
 * Overlay mode of caller ID: shown over the call screen for extra phone_no, it looks the number up
 * and shows the caller's name. CallStateReceiver hides overlayView when the call ends.
 */
public class CallDialog extends BaseActivity {
    public static View overlayView;
    public static LottieAnimationView animationView;
    public TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_dialog);
        overlayView = findViewById(R.id.overlayView);
        animationView = findViewById(R.id.animationView);
        statusText = findViewById(R.id.statusText);
        findViewById(R.id.btnClose).setOnClickListener(new RegisterOrExitClickListener(1, this));
        lookup();
    }

    /** A ring while this singleInstance overlay lives comes here: show it again for the new number. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        overlayView.setVisibility(View.VISIBLE);
        animationView.setVisibility(View.VISIBLE);
        lookup();
    }

    private void lookup() {
        String number = getIntent().getStringExtra("phone_no");
        RestAdapter.createAPI().findPhone(number, G.loadToken(), G.androidId, true)
                .enqueue(new FetchCallback(this));
    }

    public void showResult(String text) {
        animationView.setVisibility(View.GONE);
        statusText.setText(text);
    }

    /**
     * The first result's decrypted name, else the server's message, goes to showResult; no reply
     * shows the receive-error text.
     */
    public static final class FetchCallback implements retrofit2.Callback<CallbackPhoneNumber> {
        public final CallDialog dialog;

        public FetchCallback(CallDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onResponse(retrofit2.Call<CallbackPhoneNumber> call, retrofit2.Response<CallbackPhoneNumber> response) {
            CallbackPhoneNumber body = response.body();
            if (body == null) {
                G.mainHandler.post(new IndexedTask(5, this));
            } else if (body.status.equals("1") && body.result != null && body.result.size() > 0) {
                G.mainHandler.post(new PairTask(1, this, EasyAES.decrypt(body.result.get(0).name)));
            } else {
                G.mainHandler.post(new TripleArgTask(3, this, body.message));
            }
        }

        @Override
        public void onFailure(retrofit2.Call<CallbackPhoneNumber> call, Throwable error) {
            G.mainHandler.post(new IndexedTask(5, this));
        }
    }
}
