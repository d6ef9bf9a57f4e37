/*
 * Tests SplashActivity's startup. The status reply is applied by storing the ad ids, the
 * subscription expiry, the VIP flag and the notification count, after which MainActivity starts
 * and Splash finishes. Other tests cover the update dialog, the offline retry dialog, the
 * server-error dialog, a tel: intent that sets G.lastNumber, and push-token storage together with
 * the analytics resume and pause counters. waitFor covers the network reply that follows.
 */
package click.mobindo.shomareyar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import click.mobindo.shomareyar.AppTestBase;
import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;

import io.adtrace.sdk.AdTrace;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class SplashActivityTest extends AppTestBase {

    /** Launches Splash and lets its 10 ms delayed status request go out. */
    private SplashActivity start(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return splash;
    }

    /**
     * Reads the application's shadow, so the intent can be checked without keeping the activity
     * reference.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startAppliesStatusAndOpensMain() throws Exception {
        loginDemo();
        // With the account marked paid, the applied status must carry user_vip true and this
        // account's expiry.
        markPaid("09120000000");
        SplashActivity splash = start(null);
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(server.adsAppId, G.getPref("ads_id"));
        assertEquals(server.adsBanner, G.getPref("ads_banner"));
        // The stored expiry must equal the server account's expire value for this mobile.
        assertEquals(server.accounts.get("09120000000").expire, G.userPrefs.getLong("user_expire", 0));
        assertTrue(G.userPrefs.getBoolean("user_vip", false));
        assertTrue(G.boxedFlag);
        // The demo account has one unread ticket, so the count applied from the status is 1.
        assertEquals(1, G.notificationCount);
    }

    @Test
    public void offeredUpdateShowsDialogThatOpensLink() {
        // The server reports 1.0.99, which this test expects to be treated as newer, so an update
        // is offered.
        server.version = "1.0.99";
        SplashActivity splash = start(null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(server.updateMessage, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog must not be cancelable, so back or an outside touch cannot skip the update.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's started intent and the finish run before they
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.url() + "download", view.getData().toString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsRetryDialogAndRetryGoesOn() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, start shows the retry dialog right away, so the dialog is read
        // without waitFor.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = start(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("اتصال به اینترنت برقرار نیست لطفا اتصال را بررسی نمایید", ((TextView) dialog.findViewById(R.id.txtContent)).getText().toString());
        // Connectivity is restored before retry. Retry must dismiss the dialog and schedule the
        // delayed request again, hence the second 10 ms idleFor.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dialog.findViewById(R.id.txtBtnSuccess).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsErrorDialog() {
        // With the server stopped the status request fails: the dialog shows the connection-error
        // text and Splash stays open.
        server.stop();
        SplashActivity splash = start(null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtContent)).getText().toString());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void dialLinkStoresNumber() {
        // A tel: VIEW intent carries the number in its URI; Splash must store the part after
        // "tel:" in G.lastNumber.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:09121111111")));
        assertEquals("09121111111", G.lastNumber);
    }

    @Test
    public void pushTokenIsStoredAndScreensReachAnalytics() {
        // No Splash is launched here; waitFor polls until ftoken appears in G.userPrefs, and the
        // stored value must match AdTrace.pushToken.
        waitFor(() -> G.userPrefs.contains("ftoken"));
        assertEquals(AdTrace.pushToken, G.userPrefs.getString("ftoken", ""));
        assertEquals(36, G.fcmToken.length());
        // Counters are read before MainActivity is built, so the asserts measure only this
        // activity's one resume and one pause.
        int resumes = AdTrace.resumeCount, pauses = AdTrace.pauseCount;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() resumes the activity and pause() pauses it, giving exactly one call of each.
        main.pause();
        assertEquals(resumes + 1, AdTrace.resumeCount);
        assertEquals(pauses + 1, AdTrace.pauseCount);
    }
}
