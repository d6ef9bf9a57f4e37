// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as ag): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class ag {
    public ag(dg connection, tf request, wf result) {
    }
}
