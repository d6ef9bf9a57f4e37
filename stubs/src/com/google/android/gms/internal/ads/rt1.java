// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as rt1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

import common.Parameters;
import java.security.GeneralSecurityException;

public interface rt1 {
    zt1 z(Parameters parameters) throws GeneralSecurityException;
}
