// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as s92): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CountDownLatch;

public final class s92 {
    public final Object p = new CountDownLatch(1);
}
