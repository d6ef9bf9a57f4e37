// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as c02): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class c02 {
    public Object q;

    public c02(Object q) {
        this.q = q;
    }

    public void g() {
    }

    public Object e() {
        return q;
    }
}
