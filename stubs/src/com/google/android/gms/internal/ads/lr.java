// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as lr): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public interface lr {
    void h(Object listener);
}
