// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as vr1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class vr1 {
    public static nt1 a_4;

    public static Object a(int outputPrefix) {
        return null;
    }
}
