// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as ex1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class ex1 {
    public static dx1 w() {
        return new dx1();
    }

    public String C() {
        return "";
    }

    public Object B() {
        return null;
    }

    public int A() {
        return 0;
    }
}
