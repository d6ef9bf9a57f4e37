/*
 * Robolectric tests that log in the demo account, build HomeActivity through its full lifecycle
 * and check three things. Each tagged menu view swaps the fragment shown in R.id.homeContainer.
 * The static badge view follows G.notificationCount. A server that reports a newer version makes
 * the activity show an update dialog whose positive button opens the download link and finishes
 * the activity. launch stores the controller so closeHome can tear the activity down after each
 * test.
 */
package click.mobindo.shomareyar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import click.mobindo.shomareyar.AppTestBase;
import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.fragments.*;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screen that hosts every fragment: its menu, the unread badge and the update offer.
 */
public class HomeActivityTest extends AppTestBase {

    /**
     * Set by launch and used by closeHome, which relies on launch having run; every test here
     * calls launch first.
     */
    private ActivityController<HomeActivity> controller;

    private HomeActivity launch() throws Exception {
        loginDemo();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        return controller.get();
    }

    /** A live activity would be recreated by a later test's night-mode change. */
    @After
    public void closeHome() {
        controller.pause().stop().destroy();
    }

    @Test
    public void menuReachesEveryScreen() throws Exception {
        HomeActivity activity = launch();
        // tags and screens are parallel arrays: clicking the view tagged tags[i] must leave an
        // instance of exactly screens[i] in the container, for example "about" maps to Page.
        // "home" is last, so the final check is on Home.
        String[] tags = {"searchs", "pakages", "support", "new_support", "remove", "profile", "password", "setting", "about", "services", "free", "home"};
        Class<?>[] screens = {Searchs.class, Pakages.class, Support.class, NewSupport.class, RemoveNumber.class, ChangeProfile.class, ChangePassword.class, Setting.class, Page.class, Services.class, Free.class, Home.class};
        for (int i = 0; i < tags.length; i++) {
            activity.getWindow().getDecorView().findViewWithTag(tags[i]).performClick();
            // The always-true condition only makes waitFor run its waiting step, so the click's
            // fragment change is processed before the container is read.
            waitFor(() -> true);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
            assertEquals(screens[i], shown.getClass());
        }
        // The news entry starts PagesActivity instead of swapping a fragment, so it is checked
        // through the next started intent.
        activity.getWindow().getDecorView().findViewWithTag("news").performClick();
        assertEquals(PagesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badgeFollowsNotificationCount() throws Exception {
        launch();
        TextView badge = HomeActivity.notCountView;
        // The seeded account has one unread welcome ticket.
        waitFor(() -> G.notificationCount == 1 && badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        // Zeroing the count and calling the static updateNotCount directly shows that a count of
        // zero hides the badge.
        G.notificationCount = 0;
        HomeActivity.updateNotCount();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void offeredUpdateOpensItsLinkAndCloses() throws Exception {
        // The server reports version 9.9.9, which this test expects to make the launch show an
        // update dialog.
        server.version = "9.9.9";
        HomeActivity activity = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link must be the server's base url() followed by "download".
        assertEquals(server.url() + "download", view.getDataString());
        assertTrue(activity.isFinishing());
    }
}
