// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as sf): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;

public final class sf {
    public sf(Context context, Looper looper, ag connectedCallback, bg failedCallback) {
    }

    public void q() {
    }
}
