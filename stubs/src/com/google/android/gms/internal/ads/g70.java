// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as g70): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class g70 {
    public g70(int kind) {
    }
}
