// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as z10): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class z10 {
    public z10(int kind) {
    }
}
