// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as yt1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class yt1 extends cu1 {
    public String a;
    public Object c;
    public int e;
    public Integer f;
}
