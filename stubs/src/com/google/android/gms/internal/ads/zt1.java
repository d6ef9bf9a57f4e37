// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as zt1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class zt1 {
    public final ex1 b;

    private zt1(ex1 b) {
        this.b = b;
    }

    public static zt1 a(ex1 keyTemplate) {
        return new zt1(keyTemplate);
    }
}
