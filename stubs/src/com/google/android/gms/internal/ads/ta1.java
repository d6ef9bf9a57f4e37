// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as ta1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class ta1 {
    public static ta1 d(int code, Object message, Object cause) {
        return new ta1();
    }
}
