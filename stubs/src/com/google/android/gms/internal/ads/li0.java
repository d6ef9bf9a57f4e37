// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as li0): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class li0 {
    public li0(aq0 target, r10 options) {
    }
}
