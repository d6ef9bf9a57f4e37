/*
 * Stand-in for Google Mobile Ads' interstitial load callback (obfuscated here as j5.b_2). A plain
 * stand-in.
 */
package j5;

import z4.k_2;

public abstract class b_2 {
    public abstract void onAdLoaded(a ad);

    public abstract void onAdFailedToLoad(k_2 loadAdError);
}
