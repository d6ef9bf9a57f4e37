/*
 * onCreate stores this activity in G.currentActivity, takes the badge view, puts Home into
 * homeContainer on a fresh start, and asks the server for status. Every screen change goes through
 * showFragment, which replaces whatever sits in homeContainer. openScreen maps a clicked view's
 * tag to a screen. The status reply sets G.notificationCount and the badge, and it may raise a
 * non-cancelable update dialog. Permission results add a toast only when a phone-state or call-log
 * request is refused.
 */
package click.mobindo.shomareyar.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.handlers.HomeUrlDialogListener;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.fragments.ChangePassword;
import click.mobindo.shomareyar.fragments.ChangeProfile;
import click.mobindo.shomareyar.fragments.Free;
import click.mobindo.shomareyar.fragments.Home;
import click.mobindo.shomareyar.fragments.NewSupport;
import click.mobindo.shomareyar.fragments.Page;
import click.mobindo.shomareyar.fragments.Pakages;
import click.mobindo.shomareyar.fragments.RemoveNumber;
import click.mobindo.shomareyar.fragments.Searchs;
import click.mobindo.shomareyar.fragments.Services;
import click.mobindo.shomareyar.fragments.Setting;
import click.mobindo.shomareyar.fragments.Support;
import click.mobindo.shomareyar.webService.RestAdapter;
import click.mobindo.shomareyar.webService.callbacks.CallbackStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts every fragment of the logged-in user. The menu at the bottom opens each screen; the badge
 * in the top bar shows the unread ticket count.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Unread-ticket badge of the latest HomeActivity; fragments set it through updateNotCount.
     */
    public static TextView notCountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Set first so that the adapters and listeners that start intents from G.currentActivity
        // use this activity.
        G.currentActivity = this;
        notCountView = findViewById(R.id.txtNotCount);
        // Shows the count already stored before the status reply arrives.
        updateNotCount();

        // The call notification's search action hands the number over; Home searches it.
        String number = getIntent().getStringExtra("search_number");
        // Only a non-empty number overwrites G.lastNumber. Otherwise the earlier value stays.
        if (number != null && number.length() > 0) {
            G.lastNumber = number;
        }
        // On recreation the fragment manager restores the previous fragment, so Home is added only
        // on a first start. Otherwise a new Home would replace the restored screen.
        if (savedInstanceState == null) {
            showFragment(this, new Home());
        }
        // Runs on every creation, including recreation after a configuration change.
        requestStatus();
    }

    /**
     * Shows G.notificationCount on the badge, hidden when there is nothing unread.
     */
    public static void updateNotCount() {
        // Until a HomeActivity has created its view, this call does nothing.
        if (notCountView == null) return;
        // Concatenating with "" makes the int into text. setText(int) would be read as a resource
        // id.
        notCountView.setText(G.notificationCount + "");
        notCountView.setVisibility(G.notificationCount > 0 ? View.VISIBLE : View.GONE);
    }

    public static void showPackagesFragment(FragmentActivity activity) {
        showFragment(activity, new Pakages());
    }

    static void showFragment(FragmentActivity activity, Fragment fragment) {
        // commitAllowingStateLoss lets the switch go through even after onSaveInstanceState, for
        // example from a late callback, but such a change may be lost on restore. No back-stack
        // entry is added, so Back leaves the activity rather than returning to the previous
        // fragment.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeContainer, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Menu items carry the screen's name as their tag.
     */
    public void openScreen(View view) {
        // Each menu view must carry a tag. A tag that matches no case does nothing.
        String tag = view.getTag().toString();
        switch (tag) {
            case "home": showFragment(this, new Home()); break;
            case "searchs": showFragment(this, new Searchs()); break;
            case "pakages": showPackagesFragment(this); break;
            case "setting": showFragment(this, new Setting()); break;
            case "password": showFragment(this, new ChangePassword()); break;
            case "profile": showFragment(this, new ChangeProfile()); break;
            case "support": showFragment(this, new Support()); break;
            case "new_support": showFragment(this, new NewSupport()); break;
            case "remove": showFragment(this, new RemoveNumber()); break;
            case "services": showFragment(this, new Services()); break;
            case "free": showFragment(this, new Free()); break;
            case "about":
                // The clicked item's own label text goes to Page.setData under the key "about"
                // before Page is shown. The cast requires this item to be a TextView.
                Page.setData("about", ((TextView) view).getText().toString());
                showFragment(this, new Page());
                break;
            // news starts a separate activity instead of replacing the fragment.
            case "news": startActivity(new Intent(this, PagesActivity.class)); break;
        }
    }

    /**
     * Refreshes the unread count and offers the update the server announces.
     */
    private void requestStatus() {
        RestAdapter.createAPI().getStatus(G.loadToken(), G.androidId, G.fcmToken, "1.0.41")
                .enqueue(new Callback<CallbackStatus>() {
                    @Override
                    public void onResponse(Call<CallbackStatus> call, Response<CallbackStatus> response) {
                        CallbackStatus status = response.body();
                        // Nothing changes for a null body, a status other than "1", or an activity
                        // that is finishing. The last check keeps the dialog off a window that is
                        // closing.
                        if (status == null || !status.status.equals("1") || isFinishing()) return;
                        G.notificationCount = status.countmessage;
                        updateNotCount();
                        // A null or empty update field means no update is offered.
                        if (status.update != null && status.update.length() > 0) {
                            // Because the dialog is not cancelable, it closes only through its
                            // single button. That button's listener receives the update value.
                            new AlertDialog.Builder(HomeActivity.this)
                                    .setTitle("بروزرسانی")
                                    .setMessage(status.update_message)
                                    .setCancelable(false)
                                    .setPositiveButton("بروزرسانی", new HomeUrlDialogListener(HomeActivity.this, status.update))
                                    .show();
                        }
                    }

                    // Failures are ignored, so the badge keeps its previous count.
                    @Override
                    public void onFailure(Call<CallbackStatus> call, Throwable t) {
                    }
                });
    }

    /**
     * Results of Setting's permission requests (phone state, call log).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which means the request was interrupted, counts as a
        // refusal. Only the first result is checked.
        if ((requestCode == Setting.REQUEST_CODE_READ_PHONE_STATE_PERMISSION || requestCode == Setting.REQUEST_CODE_READ_PHONE_CALL_PERMISSION)
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            G.showInfoToast(this, "بدون این دسترسی، شماره تماس گیرنده شناسایی نمی شود");
        }
    }
}
