// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as f11): only the members that
// com/google/android/gms/internal/ads/l11 uses.
package com.google.android.gms.internal.ads;

import g5.m2_2;

public interface f11 {
    void I(m2_2 error);
}
