// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as z_2): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class z_2 {
    public int b;
    public int e;
    public int f;
    public int g;
    public int i;
}
