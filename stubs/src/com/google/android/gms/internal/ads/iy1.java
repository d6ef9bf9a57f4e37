// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as iy1): only the members that
// support/EventLogger uses.
package com.google.android.gms.internal.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface iy1 {
    Object i(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
