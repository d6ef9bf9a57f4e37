// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as ro0): only the members that
// com/google/android/gms/internal/ads/oo0 uses.
package com.google.android.gms.internal.ads;

public final class ro0 {
    public final ClickState j = new ClickState();

    public static final class ClickState {
        public boolean b;
    }
}
