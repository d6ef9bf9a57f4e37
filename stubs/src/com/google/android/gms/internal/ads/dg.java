// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as dg): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class dg {
    public final Object c = new Object();
    public sf a;

    public dg(Context context) {
    }
}
