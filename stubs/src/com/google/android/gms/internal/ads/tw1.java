// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as tw1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class tw1 {
    public static tw1 z(Object value, sz1 registry) throws r02 {
        return new tw1();
    }

    public int w() {
        return 0;
    }

    public KeyValue A() {
        return new KeyValue();
    }

    public static final class KeyValue {
        public byte[] f() {
            return new byte[0];
        }
    }
}
