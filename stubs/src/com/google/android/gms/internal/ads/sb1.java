// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as sb1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class sb1 {
    public sb1(int kind) {
    }
}
