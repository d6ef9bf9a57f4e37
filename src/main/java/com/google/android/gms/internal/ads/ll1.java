/*
 * Wraps a ListIterator so that previous() returns each element's name() rather than the element,
 * while the index and hasPrevious queries pass straight through; add and set are refused.
 */
package com.google.android.gms.internal.ads;

import java.util.ListIterator;

public final class ll1 extends om1 implements ListIterator {
    public ll1(ListIterator listIterator) {
        super(listIterator);
    }

    @Override
    public final Object a(Object obj) {
        // Elements must be xg instances; any other type throws ClassCastException here.
        return ((xg) obj).name();
    }

    public final void b(Object obj) {
        // This always throws, so the list cannot be changed through this iterator.
        throw new UnsupportedOperationException();
    }

    public final boolean c() {
        return ((ListIterator) this.p).hasPrevious();
    }

    public final int d() {
        return ((ListIterator) this.p).nextIndex();
    }

    public final Object e() {
        return a(((ListIterator) this.p).previous());
    }

    public final int f() {
        return ((ListIterator) this.p).previousIndex();
    }

    public final void g(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object obj) {
        b(obj);
        // Never reached, because b always throws first.
        throw null;
    }

    @Override
    public final boolean hasPrevious() {
        return c();
    }

    @Override
    public final int nextIndex() {
        return d();
    }

    @Override
    public final Object previous() {
        return e();
    }

    @Override
    public final int previousIndex() {
        return f();
    }

    @Override
    public final void set(Object obj) {
        g(obj);
        // Likewise unreachable, because g always throws.
        throw null;
    }
}
