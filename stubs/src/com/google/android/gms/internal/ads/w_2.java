// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as w_2): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class w_2 {
    public long a;
}
