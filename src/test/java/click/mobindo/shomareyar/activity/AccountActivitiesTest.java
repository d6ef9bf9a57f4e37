/*
 * Account-flow tests that run each screen against AppTestBase's local server. They type into edit
 * fields and click tagged views, then wait for replies with waitFor. Delayed steps are forced by
 * moving the main looper's clock forward. Assertions read the visible layouts, the latest toast,
 * the next started activity and the account record the server stored. The last test calls the
 * recovery callbacks directly with built replies instead of going through the network.
 */
package click.mobindo.shomareyar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import click.mobindo.shomareyar.AppTestBase;
import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.webService.callbacks.CallbackForget;

import app.handlers.ForgetCallback;
import app.handlers.ForgetDelayedCallback;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;

public class AccountActivitiesTest extends AppTestBase {

    /**
     * Views are found by tag, not by id, so the layouts must keep these tags on their buttons.
     */
    private static void click(Activity activity, String tag) {
        activity.getWindow().getDecorView().findViewWithTag(tag).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * This reads and removes the oldest activity started in the application, so each call consumes
     * one start, and it throws when none is queued.
     */
    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * This works only when the latest toast's view is a TextView, and it throws when no toast has
     * been shown.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Moves the main looper's clock forward and runs the posted tasks that fall due, for steps
     * that appear after a delay.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Before login, the forget button opens recovery and finishes the main screen. After
     * loginDemo, a new main screen goes straight to home.
     */
    @Test
    public void mainScreenOpensChosenScreenOrHomeWhenLoggedIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, "forget");
        assertEquals(ForgetActivity.class.getName(), nextStarted());
        assertTrue(main.isFinishing());
        loginDemo();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), nextStarted());
    }

    @Test
    public void loginSavesUserAndOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtUser, "demo");
        type(login, R.id.edtPassword, "demo1234");
        click(login, "login");
        waitFor(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextStarted());
        assertTrue(G.isLoggedIn());
        assertEquals("09120000000", G.getPref(G.KEY_MOBILE));
    }

    @Test
    public void loginRefusalsShowMessages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the username left empty, the check fails locally, so no request starts and the
        // progress layout stays hidden.
        type(login, R.id.edtPassword, "demo1234");
        click(login, "login");
        assertEquals("نام کاربری وارد نشده است", toast());
        assertEquals(View.GONE, login.progressLayout.getVisibility());
        type(login, R.id.edtUser, "demo");
        type(login, R.id.edtPassword, "wrong");
        click(login, "login");
        // A wrong password needs a server reply, so the test waits for the progress layout to hide
        // before reading the toast.
        waitFor(() -> login.progressLayout.getVisibility() == View.GONE);
        assertEquals("نام کاربری یا رمز عبور اشتباه است", toast());
        assertTrue(!G.isLoggedIn() && !login.isFinishing());
    }

    @Test
    public void registerGoesThroughThreeLevels() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edtName, "سارا");
        type(register, R.id.edtMobile, "09124445555");
        type(register, R.id.edtPassword, "pass1");
        register.findViewById(R.id.btnRegister).performClick();
        waitFor(() -> register.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, register.level1Layout.getVisibility());
        // Level two replaces level one only after a delay following the reply, and advancing 3000
        // ms brings it in.
        advance(3000);
        assertEquals(View.VISIBLE, register.level2Layout.getVisibility());
        assertEquals(View.GONE, register.level1Layout.getVisibility());
        // The code is read from the server's stored account for this mobile, as the user would
        // receive it.
        type(register, R.id.edtCode, server.accounts.get("09124445555").code);
        click(register, "verify");
        waitFor(() -> register.level3Layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, register.progressLayout.getVisibility());
        assertTrue(server.accounts.get("09124445555").verified);
        click(register, "login");
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void recoveryByMobileSetsNewPassword() {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        forget.findViewById(R.id.radio1).performClick();
        assertEquals(View.VISIBLE, forget.mobileLayout.getVisibility());
        assertEquals(View.GONE, forget.usernameLayout.getVisibility());
        type(forget, R.id.edtMobile, "09120000000");
        click(forget, "recover");
        waitFor(() -> forget.progressLayout.getVisibility() == View.GONE);
        // The switch to step two is posted with a delay after the reply, so 200 ms of clock must
        // pass first.
        advance(200);
        assertEquals(View.VISIBLE, forget.step2Layout.getVisibility());
        assertEquals(View.GONE, forget.step1Layout.getVisibility());

        type(forget, R.id.edtCode, server.accounts.get("09120000000").resetCode);
        type(forget, R.id.edtPassword, "newpass");
        // A repeat that differs is refused locally with a toast, and no request starts.
        type(forget, R.id.edtRePassword, "newpas");
        click(forget, "set_password");
        assertEquals("رمز عبور با تکرار آن مطابقت ندارد", toast());
        assertEquals(View.GONE, forget.progressLayout.getVisibility());

        type(forget, R.id.edtRePassword, "newpass");
        click(forget, "set_password");
        waitFor(() -> forget.progressLayout.getVisibility() == View.GONE);
        advance(200);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        // The server's stored password proves that the save reached it.
        assertEquals("newpass", server.accounts.get("09120000000").password);
    }

    @Test
    public void recoveryRepliesWithANullMessageStillMoveOn() {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        CallbackForget reply = new CallbackForget();
        reply.status = "1";
        reply.rkey = "rk-1";
        reply.message = null;
        // The call argument is null here, and a reply whose message is null must still store rkey
        // and show step two.
        new ForgetCallback(forget).onResponse(null, Response.success(reply));
        advance(200);
        assertEquals("rk-1", ForgetActivity.requestToken);
        assertEquals(View.VISIBLE, forget.step2Layout.getVisibility());
        // The same reply given to the save callback must still open login after its delay.
        new ForgetDelayedCallback(forget).onResponse(null, Response.success(reply));
        advance(200);
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }
}
