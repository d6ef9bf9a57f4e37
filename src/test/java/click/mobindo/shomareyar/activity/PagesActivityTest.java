/*
 * Tests PagesActivity against the running server. A successful load fills the title, content and
 * date views and builds an image slider with one adapter item per page image. A failed load shows
 * a dialog whose confirm button loads the page again. The retry test starts a fresh server and
 * points RestAdapter.baseUrl at it before clicking.
 */
package click.mobindo.shomareyar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import click.mobindo.shomareyar.AppTestBase;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.webService.RestAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

public class PagesActivityTest extends AppTestBase {

    @Test
    public void showsThePageWithOneSlidePerImage() {
        PagesActivity pages = Robolectric.buildActivity(PagesActivity.class).setup().get();
        waitFor(() -> pages.titleText.getText().toString().equals("اخبار"));
        // The served page has two images, so the slider adapter reports two items.
        assertEquals(2, pages.sliderAdapter.getCount());
        assertEquals(View.VISIBLE, pages.imageContainer.getVisibility());
        assertTrue(pages.contentText.getText().toString().startsWith("بانک شماره ها"));
        assertTrue(pages.dateText.getText().length() > 0);

        // Tapping the first slide opens its link as an ACTION_VIEW intent.
        pages.imageSlider.getChildAt(0).performClick();
        Intent link = shadowOf(pages).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(server.url() + "download", link.getDataString());
    }

    @Test
    public void failureDialogRetriesTheLoad() throws Exception {
        server.stop();
        PagesActivity pages = Robolectric.buildActivity(PagesActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The refresh spinner must already be stopped when the failure dialog is showing.
        assertTrue(!pages.refreshLayout.isRefreshing());

        // A fresh server may have a different URL, so RestAdapter.baseUrl is reset before the
        // retry is clicked.
        server = StandInServer.start(0);
        RestAdapter.baseUrl = server.url();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtBtnSuccess).performClick();
        waitFor(() -> pages.titleText.getText().toString().equals("اخبار"));
        assertEquals(2, pages.sliderAdapter.getCount());
    }
}
