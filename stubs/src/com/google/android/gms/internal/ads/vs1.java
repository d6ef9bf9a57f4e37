// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as vs1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface vs1 {
    Object g(o_2 key) throws GeneralSecurityException;
}
