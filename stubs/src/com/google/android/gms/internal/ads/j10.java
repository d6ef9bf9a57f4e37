// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as j10): only the members that
// com/google/android/gms/internal/ads/l11 uses.
package com.google.android.gms.internal.ads;

public final class j10 {
    public static void i(String message, Throwable error) {
    }
}
