/*
 * Tests the Home fragment and the search history inside HomeActivity. A search_number extra or the
 * search box sends a lookup: for a paid account the found name is shown and saved to the Room
 * history, an unpaid account is sent to Pakages, and short or unknown numbers are refused. Other
 * tests cover server failure, cancelling with close, dashboard counts, ads, and the history list's
 * order and delete. launch logs in and builds the activity, closeHome tears it down after each
 * test, and history opens the "iphones" database directly to read what the app saved.
 */
package click.mobindo.shomareyar.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import click.mobindo.shomareyar.AppTestBase;
import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.activity.HomeActivity;
import click.mobindo.shomareyar.model.Phones;
import click.mobindo.shomareyar.utils.AppDatabase;
import click.mobindo.shomareyar.webService.RestAdapter;
import click.mobindo.shomareyar.webService.callbacks.CallbackDashbord;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Number search, dashboard, ads and search history, as HomeActivity hosts them.
 */
public class HomeTest extends AppTestBase {

    private static final String MOBILE = "09120000000";
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    private void launch(String searchNumber) throws Exception {
        loginDemo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // A null number launches without the extra, so no search runs on start.
        if (searchNumber != null) intent.putExtra("search_number", searchNumber);
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        activity = controller.get();
    }

    /** A live activity would be recreated by a later test's night-mode change. */
    @After
    public void closeHome() {
        controller.pause().stop().destroy();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void search(String text) {
        this.<TextView>view(R.id.edtSearchBox).setText(text);
        view(R.id.btnSearch).performClick();
    }

    private View row(int position) {
        // Lays the list out at a fixed 1000x2000 so holders are bound; an unbound position returns
        // null and the itemView access throws.
        RecyclerView rc = view(R.id.rc);
        rc.measure(0, 0);
        rc.layout(0, 0, 1000, 2000);
        return rc.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private List<Phones> history() {
        // Opens a separate Room handle on the same database name; main-thread queries are allowed
        // because the test reads on the main thread.
        return Room.databaseBuilder(activity, AppDatabase.class, "iphones").allowMainThreadQueries().build().privateDao().getAll();
    }

    private static String toast() {
        // Returns "" when no toast exists, so equals checks inside waitFor never throw.
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void searchExtraOnPaidAccountShowsTheNameAndLandsInHistory() throws Exception {
        // With a paid account the lookup shows data instead of redirecting to packages.
        markPaid(MOBILE);
        launch("09121111111");
        RecyclerView rc = view(R.id.rc);
        waitFor(() -> rc.getVisibility() == View.VISIBLE && rc.getAdapter().getItemCount() > 0);
        assertEquals("علی رضایی", rowText(0, R.id.txtName));
        assertEquals("09121111111", rowText(0, R.id.txtPhone));
        // The remove button is hidden on a search result row; the history list test below uses it
        // on history rows.
        assertEquals(View.GONE, row(0).findViewById(R.id.btnRemove).getVisibility());
        // The found number must be saved as the first history entry.
        assertEquals("09121111111", history().get(0).phone);
    }

    @Test
    public void unpaidSearchOpensPackages() throws Exception {
        launch(null);
        search("09121111111");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof Pakages);
        // Redirecting to packages must save nothing to history.
        assertTrue(history().isEmpty());
    }

    @Test
    public void fiveCharacterQueryIsRefused() throws Exception {
        launch(null);
        // Five characters are refused at once with a toast, and the result panel rel stays hidden.
        search("12345");
        assertEquals("شماره موبایل معتبر وارد نمایید", toast());
        assertEquals(View.GONE, view(R.id.rel).getVisibility());
    }

    @Test
    public void unknownNumberShowsServerMessageAndSavesNothing() throws Exception {
        markPaid(MOBILE);
        launch(null);
        // The server has no entry for this number, so its reply message shows in alertMessage.
        search("09990000000");
        TextView alert = view(R.id.alertMessage);
        waitFor(() -> alert.getVisibility() == View.VISIBLE);
        assertEquals("اطلاعاتی برای این شماره ثبت نشده است", alert.getText().toString());
        assertTrue(history().isEmpty());
    }

    @Test
    public void failedSearchHidesThePanelAndSaysSo() throws Exception {
        launch(null);
        // The server is stopped after launch, so the activity starts normally but the search call
        // fails.
        server.stop();
        search("09121111111");
        waitFor(() -> toast().equals("اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید"));
        assertEquals(View.GONE, view(R.id.rel).getVisibility());
    }

    @Test
    public void closeCancelsTheSearch() throws Exception {
        launch(null);
        search("09121111111");
        // Close is clicked before the reply arrives; the static Home.callSearchUser call must be
        // cancelled and the panel hidden.
        view(R.id.btnClose).performClick();
        assertTrue(Home.callSearchUser.isCanceled());
        assertEquals(View.GONE, view(R.id.rel).getVisibility());
    }

    @Test
    public void dashboardShowsTheServersCounts() throws Exception {
        markPaid(MOBILE);
        // The token must be valid for the direct API calls below, which run before launch logs in
        // again.
        loginDemo();
        // This direct lookup makes the view count 1. The expected counts are then fetched with the
        // same token, so the screen can be compared value by value.
        RestAdapter.createAPI().findPhone("09352222222", G.loadToken(), G.androidId, false).execute();
        CallbackDashbord expected = RestAdapter.createAPI().getDashbord(G.loadToken(), G.androidId).execute().body();
        launch(null);
        // Waits for the view count of 1 from the lookup above, then compares each other count with
        // the direct reply.
        waitFor(() -> "1".equals(this.<TextView>view(R.id.txtCountView).getText().toString()));
        assertEquals(expected.count_dl, this.<TextView>view(R.id.txtCountFileDownload).getText().toString());
        assertEquals(expected.count_upload, this.<TextView>view(R.id.txtCountUpload).getText().toString());
        assertEquals(expected.count_sale, this.<TextView>view(R.id.txtCountBuy).getText().toString());
        assertEquals(expected.max_upload, this.<TextView>view(R.id.txtMaxSize).getText().toString());
    }

    @Test
    public void adsRunWithTheStandInAndServeNothing() throws Exception {
        // Reset so the final 0 shows that no interstitial was counted during this test.
        G.interstitialCount = 0;
        // The ad preferences are saved from the server's ad values before launch, so a banner
        // AdView is added to linAds.
        G.savePref("ads_id", server.adsAppId);
        G.savePref("ads_interest", server.adsInterest);
        G.savePref("ads_banner", server.adsBanner);
        markPaid(MOBILE);
        launch("09121111111");
        assertEquals(AdView.class, this.<LinearLayout>view(R.id.linAds).getChildAt(0).getClass());
        RecyclerView rc = view(R.id.rc);
        waitFor(() -> rc.getAdapter().getItemCount() > 0);
        // An extra wait pass after results arrive, so work queued by the search has run before the
        // counter is checked.
        waitFor(() -> true);
        assertEquals(0, G.interstitialCount);
        assertEquals(1, history().size());
    }

    @Test
    public void historyListsNewestFirstAndDeleteRemovesTheRow() throws Exception {
        launch(null);
        AppDatabase db = Room.databaseBuilder(activity, AppDatabase.class, "iphones").allowMainThreadQueries().build();
        // The two entries differ in the fourth argument, 100 and 200; the list must show the 200
        // entry first.
        db.privateDao().insertPhone(new Phones("09121111111", "old", "", 100, "search"));
        db.privateDao().insertPhone(new Phones("09352222222", "new", "", 200, "search"));
        activity.getWindow().getDecorView().findViewWithTag("searchs").performClick();
        // view(R.id.rc) can be null until the history fragment is attached, hence the null check.
        waitFor(() -> view(R.id.rc) != null && this.<RecyclerView>view(R.id.rc).getAdapter().getItemCount() == 2);
        assertEquals("new", rowText(0, R.id.txtName));
        assertEquals("old", rowText(1, R.id.txtName));
        // Deleting row 0 removes both the adapter row and the database entry, leaving only "old".
        row(0).findViewById(R.id.btnRemove).performClick();
        assertEquals(1, this.<RecyclerView>view(R.id.rc).getAdapter().getItemCount());
        assertEquals("old", history().get(0).name);
        assertEquals(1, history().size());
    }
}
