// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as xq1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class xq1 {
    public static final xq1 b = new xq1();
    public static final xq1 c = new xq1();
    public static final xq1 d = new xq1();
}
