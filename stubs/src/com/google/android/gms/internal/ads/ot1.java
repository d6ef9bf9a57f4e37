// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as ot1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

import common.Parameters;
import java.security.GeneralSecurityException;

public interface ot1 {
    Parameters j(zt1 serialization) throws GeneralSecurityException;
}
