/*
 * Tests support screens opened from HomeActivity's menu. These cover the ticket list, a ticket
 * thread in SupportActivity with a sent reply, deleting a ticket through a confirm dialog, and the
 * unread badge. They also cover a failed list load, creating a ticket, the remove-number request
 * and the about page. open builds HomeActivity once per test and clicks the tagged view in the
 * window's view tree. Results are checked against server.tickets and server.removals.
 */
package click.mobindo.shomareyar.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import click.mobindo.shomareyar.AppTestBase;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.activity.HomeActivity;
import click.mobindo.shomareyar.activity.SupportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Support tickets, the ticket thread, a new ticket, the remove-number request and a named page,
 * each opened from HomeActivity's menu.
 */
public class SupportScreensTest extends AppTestBase {

    /**
     * Kept so the first test can pause HomeActivity while SupportActivity is in front and resume
     * it afterwards.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    private void open(String tag) throws Exception {
        if (home == null) {
            loginDemo();
            controller = Robolectric.buildActivity(HomeActivity.class).setup();
            home = controller.get();
        }
        // The container's root view is the whole window tree, so any tagged menu view can be found
        // from it.
        home.findViewById(R.id.homeContainer).getRootView().findViewWithTag(tag).performClick();
        waitFor(() -> true);
    }

    private void type(int id, String text) {
        ((TextView) home.findViewById(id)).setText(text);
    }

    private static boolean toastIs(String text) {
        return ShadowToast.getLatestToast() != null
                && text.equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    /**
     * Reads only position 0; laying out at a fixed size binds it, so
     * findViewHolderForAdapterPosition does not return null.
     */
    private static View row(RecyclerView rc, int id) {
        rc.measure(0, 0);
        rc.layout(0, 0, 1000, 2000);
        return rc.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void ticketIsListedOpenedAnsweredAndDeleted() throws Exception {
        open("support");
        RecyclerView list = home.findViewById(R.id.rcList);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The welcome ticket is unread, so the badge shows 1.
        assertEquals("1", HomeActivity.notCountView.getText().toString());

        row(list, R.id.linReplay).performClick();
        // The reply row's intent is replayed into a SupportActivity built here, with HomeActivity
        // paused first as it would be when another activity comes in front.
        Intent intent = shadowOf(home).getNextStartedActivity();
        controller.pause();
        ActivityController<SupportActivity> thread = Robolectric.buildActivity(SupportActivity.class, intent).setup();
        SupportActivity support = thread.get();
        assertEquals("خوش آمدید", ((TextView) support.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView messages = support.findViewById(R.id.rcList);
        waitFor(() -> messages.getAdapter().getItemCount() == 1);

        // An empty answer only shows a toast.
        support.findViewById(R.id.txtSend).performClick();
        assertTrue(toastIs("متن وارد نشده است"));
        support.toAnswer.setText("سپاس");
        support.findViewById(R.id.txtSend).performClick();
        // After sending, the thread must hold two messages, the input must be cleared and the
        // spinner stopped, and the server ticket's second message must be the reply.
        waitFor(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals("", support.toAnswer.getText().toString());
        assertFalse(support.refreshSupport.isRefreshing());
        assertEquals("سپاس", server.tickets.get(0).messages.get(1).message);

        // The thread is destroyed and home resumed before the delete, returning to the list
        // screen.
        thread.pause().stop().destroy();
        controller.resume();
        row(list, R.id.linRemove).performClick();
        // The delete only goes through after the confirm dialog's button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtBtnSuccess).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.tickets.isEmpty());
        // The thread was read, so the reloaded list brings the badge down.
        assertEquals(View.GONE, HomeActivity.notCountView.getVisibility());
    }

    @Test
    public void failedListStopsTheSpinner() throws Exception {
        // Home is opened while the server still runs, so the activity builds normally and only the
        // support list load fails.
        open("home");
        server.stop();
        open("support");
        SwipeRefreshLayout refresh = home.findViewById(R.id.pullToRefresh);
        waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void newTicketNeedsATitleAndIsSent() throws Exception {
        open("new_support");
        type(R.id.edtName, "کاربر");
        type(R.id.edtMessage, "شماره ام اشتباه ثبت شده");
        // A name and message without a title are refused, so the server still has only the
        // existing ticket.
        home.findViewById(R.id.txtSaveSupport).performClick();
        assertTrue(toastIs("عنوان تیکت وارد نشده است"));
        assertEquals(1, server.tickets.size());

        type(R.id.edtTitle, "اصلاح نام");
        home.findViewById(R.id.txtSaveSupport).performClick();
        // The success toast includes the new ticket's server id, and the title field must be
        // cleared afterwards.
        waitFor(() -> server.tickets.size() == 2 && toastIs("تیکت شماره " + server.tickets.get(1).id + " ثبت شد"));
        assertEquals("اصلاح نام", server.tickets.get(1).title);
        assertEquals("", ((TextView) home.findViewById(R.id.edtTitle)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.linProgress).getVisibility());
    }

    @Test
    public void removeRequestShowsTheMessageAndOpensTheLink() throws Exception {
        open("remove");
        // An empty number is refused with a toast.
        home.findViewById(R.id.txtSaveSupport).performClick();
        assertTrue(toastIs("شماره تلفن وارد نشده است"));

        type(R.id.edtTitle, "09121111111");
        home.findViewById(R.id.txtSaveSupport).performClick();
        waitFor(() -> toastIs("درخواست حذف شماره ثبت شد و پس از بررسی انجام می شود"));
        // Success must open the server's request/1 link and record the number in server.removals.
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(server.url() + "request/1", link.getDataString());
        assertEquals("09121111111", server.removals.get(0));
        assertEquals(View.GONE, home.findViewById(R.id.linProgress).getVisibility());
    }

    @Test
    public void pageFragmentShowsTheNamedPage() throws Exception {
        // The about entry opens Page, whose title and content must come from the server's page.
        open("about");
        TextView title = home.findViewById(R.id.txtTitle);
        waitFor(() -> title.getText().toString().equals("درباره ما"));
        assertTrue(((TextView) home.findViewById(R.id.txtContentNew)).getText().toString().startsWith("شناسایی شماره"));
    }
}
