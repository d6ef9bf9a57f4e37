// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as fh0): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface fh0 {
    Object e(JSONObject json);
}
