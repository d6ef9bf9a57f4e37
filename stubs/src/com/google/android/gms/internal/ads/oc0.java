// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as oc0): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

public interface oc0 {
    Object createExecutor();

    Object createList();
}
