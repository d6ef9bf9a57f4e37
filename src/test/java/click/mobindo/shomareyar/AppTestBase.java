package click.mobindo.shomareyar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import click.mobindo.shomareyar.webService.RestAdapter;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Runs each test against a fresh server stand-in on a free 127.0.0.1 port, with the app's server
 * setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The theme SplashActivity applies when dark_theme is unset; set before any screen exists,
        // so no later start recreates the screens earlier tests left behind.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        server = StandInServer.start(0);
        RestAdapter.baseUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Idles the main looper until the condition holds, as replies arrive from the server.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Logs the seeded demo account in through the API and stores it as LoginActivity does.
     */
    protected void loginDemo() throws Exception {
        click.mobindo.shomareyar.webService.callbacks.CallbackLogin reply = RestAdapter.createAPI()
                .sendLogin("demo", "demo1234", G.androidId).execute().body();
        G.saveUserData(reply.mobile, reply.user, reply.name);
    }

    /**
     * Marks the account paid until the given time; test code alone does this.
     */
    protected void markPaid(String mobile) {
        server.accounts.get(mobile).expire = System.currentTimeMillis() / 1000 + 86400;
    }
}
