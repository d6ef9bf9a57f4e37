/*
 * Stand-in for Google Mobile Ads' interstitial ad (obfuscated here as j5.a). A plain stand-in: no ad
 * is ever served, so b() reports a load failure to the callback on the main looper, and no instance
 * exists to show.
 */
package j5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import z4.f;
import z4.k_2;

public abstract class a {
    /** Load. */
    public static void b(Context context, String adUnitId, f request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new k_2("No ad is served by this stand-in"));
            }
        });
    }

    /** Show. */
    public abstract void e(Activity activity);
}
