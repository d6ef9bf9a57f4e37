// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as yx1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class yx1 {
    public static yx1 z(Object value, sz1 registry) throws r02 {
        return new yx1();
    }

    public int w() {
        return 0;
    }
}
