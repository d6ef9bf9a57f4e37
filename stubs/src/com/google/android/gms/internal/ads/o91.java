// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as o91): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class o91 {
    public byte[] a;
    public int b;

    public o91(int size) {
        this.a = new byte[size];
    }

    public void b(int size) {
    }

    public void d(int size) {
    }

    public void f(int length) {
    }

    public int h() {
        return 0;
    }

    public int m() {
        return 0;
    }

    public int p() {
        return 0;
    }

    public long s() {
        return 0;
    }

    public long t() {
        return 0;
    }

    public long v() {
        return 0;
    }
}
