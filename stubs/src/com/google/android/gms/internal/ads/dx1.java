// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as dx1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class dx1 {
    public void j(String typeUrl) {
    }

    public void k(Object value) {
    }

    public void h(int outputPrefix) {
    }

    public Object e() {
        return new ex1();
    }
}
