// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as gs1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class gs1 {
    public static nt1 a_4;

    public static es1 a(int outputPrefix) {
        return new es1();
    }
}
