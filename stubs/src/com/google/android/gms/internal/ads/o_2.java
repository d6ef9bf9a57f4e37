// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as o_2): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public class o_2 {
}
