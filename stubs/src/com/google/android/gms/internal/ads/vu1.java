// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as vu1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public final class vu1 extends o_2 {
}
