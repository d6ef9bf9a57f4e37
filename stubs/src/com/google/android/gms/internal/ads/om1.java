// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as om1): only the members that
// com/google/android/gms/internal/ads/ll1 uses.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public abstract class om1 implements Iterator {
    public final Iterator p;

    public om1(Iterator p) {
        this.p = p;
    }

    public abstract Object a(Object obj);

    @Override
    public final boolean hasNext() {
        return p.hasNext();
    }

    @Override
    public final Object next() {
        return a(p.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
