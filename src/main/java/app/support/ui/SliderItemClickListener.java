/*
 * Opens a slide's link through an ACTION_VIEW intent started from G.currentActivity.
 */
package app.support.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.model.SliderItem;

/**
 * Click listener for a slide: opens the slide's link, when it has one.
 */
public final class SliderItemClickListener implements View.OnClickListener {

    public final SliderItem item;

    public SliderItemClickListener(SliderItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        String link = item.getLinkUrl();
        // A null or empty link makes the click do nothing, so slides without a link do not react.
        if (link != null && link.length() > 0) {
            G.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

}
