// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as pq): only the members that
// com/google/android/gms/internal/ads/l11 uses.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import g5.m2_2;

public interface pq {
    void t(m2_2 error) throws RemoteException;

    void C(int code) throws RemoteException;
}
