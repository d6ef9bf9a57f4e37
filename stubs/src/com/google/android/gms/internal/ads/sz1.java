// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as sz1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class sz1 {
    public static final sz1 c = new sz1();
}
