// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as fs1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

import common.Parameters;

public final class fs1 extends Parameters {
    public fs1(es1 variant) {
    }
}
