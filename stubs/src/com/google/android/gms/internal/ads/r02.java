// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as r02): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class r02 extends Exception {
}
