/*
 * Click listener that sets flag b on its owner's j to true; repeat clicks leave it true.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

public final class oo0 implements View.OnClickListener {
    public final ro0 p;

    public oo0(ro0 owner) {
        this.p = owner;
    }

    @Override
    public final void onClick(View view) {
        this.p.j.b = true;
    }
}
