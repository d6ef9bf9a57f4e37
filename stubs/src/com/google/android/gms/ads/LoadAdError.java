/*
 * Stand-in for Google Mobile Ads' LoadAdError. A plain stand-in.
 */
package com.google.android.gms.ads;

public final class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
