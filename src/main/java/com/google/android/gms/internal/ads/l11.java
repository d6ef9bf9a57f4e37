/*
 * Forwards an error to p, then to the optional listener q twice: t receives the whole error and C
 * receives its p field.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class l11 implements te0 {
    public final f11 p;
    public final pq q;

    public l11(f11 target, pq listener) {
        this.p = target;
        this.q = listener;
    }

    @Override
    public final void I(g5.m2_2 error) {
        this.p.I(error);
        pq listener = this.q;
        if (listener != null) {
            // Each remote call has its own catch, so a failure in t still lets C run.
            try {
                listener.t(error);
            } catch (RemoteException e) {
                j10.i("#007 Could not call remote method.", e);
            }
        }
        pq listener2 = this.q;
        if (listener2 != null) {
            try {
                listener2.C(error.p);
            } catch (RemoteException e) {
                j10.i("#007 Could not call remote method.", e);
            }
        }
    }
}
