/*
 * Dialog button handler for HomeActivity that opens the stored url with an ACTION_VIEW intent and
 * then finishes HomeActivity.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import click.mobindo.shomareyar.activity.HomeActivity;

public final class HomeUrlDialogListener implements DialogInterface.OnClickListener
{
    public final HomeActivity homeActivity;
    public final String url;

    public HomeUrlDialogListener(HomeActivity homeActivity, String url)
    {
        this.homeActivity = homeActivity;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // If no app can handle the resulting intent, startActivity throws and finish is not
        // reached.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        homeActivity.startActivity(intent);
        homeActivity.finish();
    }
}
