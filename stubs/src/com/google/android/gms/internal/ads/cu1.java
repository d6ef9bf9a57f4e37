// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as cu1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public class cu1 {
}
