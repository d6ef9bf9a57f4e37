// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as sk): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class sk {
    public static final sk a = new sk();

    // The flag is off: no ad SDK runs here.
    public Object d() {
        return Boolean.FALSE;
    }
}
