// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as bf0): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public interface bf0 {
    void e(ta1 error);
}
