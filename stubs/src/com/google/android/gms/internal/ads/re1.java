// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as re1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class re1 {
    public static int a;
    public static final int[] l = new int[256];
}
