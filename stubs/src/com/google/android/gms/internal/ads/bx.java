// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as bx): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class bx {
    public bx(JSONObject json) {
    }
}
