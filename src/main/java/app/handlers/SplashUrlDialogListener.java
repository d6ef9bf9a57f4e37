/*
 * Dialog button handler for SplashActivity that opens url with an ACTION_VIEW intent, handing it
 * to whatever app handles it, and then finishes SplashActivity.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import click.mobindo.shomareyar.activity.SplashActivity;

public final class SplashUrlDialogListener implements DialogInterface.OnClickListener
{
    public final SplashActivity activity;
    public final String url;

    public SplashUrlDialogListener(SplashActivity activity, String url)
    {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
        // Finishing here keeps the splash screen from remaining behind the opened page.
        activity.finish();
    }
}
