// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as s80): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class s80 {
    public s80(int kind) {
    }
}
