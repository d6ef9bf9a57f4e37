// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as jw1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class jw1 {
    public static c02 x() {
        return new c02(new jw1());
    }

    public static void A(jw1 params, int ivSize) {
    }
}
