// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as xg): only the members that
// com/google/android/gms/internal/ads/ll1 uses.
package com.google.android.gms.internal.ads;

public enum xg {
}
