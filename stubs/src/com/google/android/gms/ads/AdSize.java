/*
 * Stand-in for Google Mobile Ads' AdSize; BANNER is the standard banner. A plain stand-in.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
