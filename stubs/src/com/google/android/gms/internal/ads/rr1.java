// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as rr1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

import bytes.KeyBytes;

public final class rr1 {
    public static vu1 e(Object variant, KeyBytes keyBytes, Integer idRequirement) {
        return new vu1();
    }
}
