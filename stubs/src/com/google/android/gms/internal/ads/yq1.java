// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as yq1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

import common.Parameters;

public final class yq1 extends Parameters {
    public int I;
    public int J;
    public xq1 K;
}
