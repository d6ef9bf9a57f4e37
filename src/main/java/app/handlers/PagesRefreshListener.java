/*
 * Swipe-to-refresh handler for PagesActivity: each pull calls loadPage(). This listener never
 * clears the refreshing indicator, so that is left to loadPage or the code it starts.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import click.mobindo.shomareyar.activity.PagesActivity;

public final class PagesRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final PagesActivity activity;

    public PagesRefreshListener(PagesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRefresh()
    {
        activity.loadPage();
    }
}
