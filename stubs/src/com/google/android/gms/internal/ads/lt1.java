// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as lt1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface lt1 {
    o_2 u(cu1 serialization) throws GeneralSecurityException;
}
