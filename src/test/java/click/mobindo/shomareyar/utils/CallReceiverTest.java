/*
 * Drives caller ID end to end by sending phone-state broadcasts to the receiver the manifest
 * registers, then checking what the user sees: the notification's title, text and actions, or the
 * CallDialog overlay. Each test first sets preferences and the account through the test base
 * (loginDemo, markPaid and the shared server). It then rings, polls with waitFor until the
 * asynchronous lookup reply shows, and sends IDLE so the call ends. The phoneState helper idles
 * the main looper after each broadcast, so the receiver has run before the next assertion.
 */
package click.mobindo.shomareyar.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;

import click.mobindo.shomareyar.AppTestBase;
import click.mobindo.shomareyar.G;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Caller ID through real PHONE_STATE broadcasts to the receiver the manifest registers.
 */
public class CallReceiverTest extends AppTestBase {

    /**
     * The tests expect the server to hold a directory name for each of these two numbers.
     */
    private static final String CALLER = "09121111111";
    private static final String SECOND_CALLER = "09352222222";

    /**
     * Sends the broadcast through the application context, then runs everything queued and due on
     * the paused main looper. The receiver has therefore run when this returns, but network
     * replies still need waitFor.
     */
    private static void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The text of the one notification, which every update replaces in place. */
    private static String callText() {
        ShadowNotificationManager manager = notifications();
        // With no notification yet the text is "", which never equals an expected text, so waitFor
        // keeps polling instead of failing on get(0). Asserting exactly one catches a second
        // notification where an update should have replaced the first.
        if (manager.size() == 0) return "";
        assertEquals(1, manager.size());
        Notification n = manager.getAllNotifications().get(0);
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /**
     * Rings CALLER, waits until the notification shows the expected text, then sends IDLE so the
     * call does not stay ringing into later steps.
     */
    private void ringAndWaitFor(String text) {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, CALLER);
        waitFor(() -> text.equals(callText()));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
    }

    @Test
    public void paidAccountSeesTheCallersNameInTheSearchingNotification() throws Exception {
        loginDemo();
        markPaid("09120000000");
        ringAndWaitFor("علی رضایی");
        // The title carries the caller's number, and a paid lookup yields two actions.
        Notification n = notifications().getAllNotifications().get(0);
        assertEquals(CALLER, String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(2, n.actions.length);

        // the second call's own notification: its search action carries its own number
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, SECOND_CALLER);
        // Two notifications now exist, so callText, which asserts there is exactly one, cannot be
        // used here; the poll searches all of them for the second caller's name.
        waitFor(() -> notifications().getAllNotifications().stream().anyMatch(x -> "مریم احمدی".equals(
                String.valueOf(x.extras.getCharSequence(Notification.EXTRA_TEXT)))));
        Notification second = notifications().getAllNotifications().stream().filter(x -> SECOND_CALLER.equals(
                String.valueOf(x.extras.getCharSequence(Notification.EXTRA_TITLE)))).findFirst().get();
        // The first action's PendingIntent is unwrapped through its shadow to read the number it
        // would search for, which must be SECOND_CALLER rather than the first call's number.
        assertEquals(SECOND_CALLER, shadowOf(second.actions[0].actionIntent).getSavedIntent()
                .getStringExtra("search_number"));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
    }

    @Test
    public void unpaidAccountIsToldItHasNoSubscription() throws Exception {
        loginDemo();
        ringAndWaitFor("فاقد اشتراک می باشید");
    }

    @Test
    public void unreachableServerIsRetriedAfter4And4And10SecondsThenReported() throws Exception {
        loginDemo();
        // With the server stopped, every lookup fails, which drives the retry path.
        server.stop();
        long start = SystemClock.uptimeMillis();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, CALLER);
        // Each poll advances the paused main looper's clock by two seconds, so the delayed retries
        // fire without real waiting; the error text shows only after the last retry has failed.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return "ارتباط با سرور برقرار نشد".equals(callText());
        });
        // The three delays add up to 4 + 4 + 10 = 18 seconds of looper time, so the error must not
        // appear before 18000 ms have passed since the ring.
        assertTrue(SystemClock.uptimeMillis() - start >= 18000);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
    }

    @Test
    public void overlayModeShowsTheNameInCallDialogAndHidesItOnIdle() throws Exception {
        // Show type 2 selects the overlay. The ring starts CallDialog instead of posting a
        // notification, which the zero notification count below confirms.
        G.userPrefs.edit().putInt("phone_detection_show_type", 2).commit();
        loginDemo();
        markPaid("09120000000");
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, CALLER);
        // Robolectric only records the started activity, so the test builds CallDialog itself from
        // the recorded intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallDialog.class.getName(), started.getComponent().getClassName());
        ActivityController<CallDialog> controller = Robolectric.buildActivity(CallDialog.class, started).setup();
        CallDialog dialog = controller.get();
        waitFor(() -> dialog.statusText.getText().toString().equals("علی رضایی"));
        // animationView and overlayView are static fields of CallDialog, read here directly; the
        // animation is hidden once the name is shown.
        assertEquals(View.GONE, CallDialog.animationView.getVisibility());
        assertEquals(0, notifications().size());

        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        // IDLE must hide the overlay of the dialog that is already running, without any new
        // activity.
        assertEquals(View.GONE, CallDialog.overlayView.getVisibility());

        // the next ring reaches the living singleInstance CallDialog as a new intent
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, SECOND_CALLER);
        // The second start is again only recorded, so it is handed to the existing dialog as a new
        // intent. That must make the overlay visible again and look up the new number.
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(View.VISIBLE, CallDialog.overlayView.getVisibility());
        waitFor(() -> dialog.statusText.getText().toString().equals("مریم احمدی"));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
    }

    @Test
    public void overlayWithoutAReplyShowsTheReceiveError() {
        // There is no login here: the dialog is started directly with a phone_no extra, and with
        // the server down its status must show the receive error.
        server.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallDialog.class);
        CallDialog dialog = Robolectric.buildActivity(CallDialog.class, intent.putExtra("phone_no", CALLER))
                .setup().get();
        waitFor(() -> dialog.statusText.getText().toString().equals("خطا در دریافت"));
    }

    @Test
    public void switchedOffCallerIdIgnoresTheCall() {
        // With no login and caller ID switched off, a ring must neither post a notification nor
        // start any activity.
        G.userPrefs.edit().putBoolean("phone_detection_show", false).commit();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, CALLER);
        assertEquals(0, notifications().size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
