/*
 * A single listener whose meaning of data depends on type, so callers must pair them correctly.
 * Type 0 needs a SupportActivity, whose typed answer goes out for SupportActivity.ticketId with
 * SupportCallback handling the reply. Any other type needs a String phone number. A mismatched
 * data object fails the cast in onClick.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.SupportActivity;
import click.mobindo.shomareyar.webService.RestAdapter;

public final class SupportOrDialClickListener implements View.OnClickListener
{
    public final int type;
    public final Object data;

    public SupportOrDialClickListener(int type, Object data)
    {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onClick(View view)
    {
        // type 0 sends a support answer, any other value dials the phone number in data
        switch (type) {
        case 0:
            SupportActivity supportActivity = (SupportActivity)data;
            String answer = supportActivity.toAnswer.getText().toString();
            // An empty answer is refused with a toast and no request is sent.
            if (answer.length() <= 0) {
                G.showInfoToast(G.appContext, "متن وارد نشده است");
            } else {
                // The refresh indicator serves as the busy sign. It is set before the online check
                // and cleared again at once when offline; after a sent request this method leaves
                // it on.
                supportActivity.refreshSupport.setRefreshing(true);
                if (supportActivity.isOnline()) {
                    RestAdapter.createAPI().submitAnswer(SupportActivity.ticketId, answer, G.loadToken(), G.androidId).enqueue(new SupportCallback(supportActivity));
                } else {
                    SupportActivity.showMessage("اتصال به اینترنت برقرار نمی باشد لطفا مجددا سعی نمایید");
                    supportActivity.refreshSupport.setRefreshing(false);
                }
            }
            break;

        default:
            String phoneNumber = (String)data;
            // ACTION_DIAL only opens the dialer with the number filled in. Any exception, such as
            // no dialer app, is swallowed and the click does nothing.
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                G.currentActivity.startActivity(intent);
            } catch (Exception e) {
            }
            break;
        }
    }
}
