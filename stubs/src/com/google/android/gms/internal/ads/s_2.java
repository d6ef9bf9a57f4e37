// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as s_2): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public interface s_2 {
    long i();

    long c();

    boolean C(byte[] target, int offset, int length, boolean allowEndOfInput);

    void E(byte[] target, int offset, int length);

    void y(int length);
}
