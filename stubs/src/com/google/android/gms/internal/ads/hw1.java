// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as hw1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class hw1 {
    public static c02 x() {
        return new c02(new hw1());
    }

    public static void B(hw1 format, jw1 params) {
    }

    public static void C(hw1 format, int keySize) {
    }

    public Object b() {
        return null;
    }
}
