/*
 * Stand-in for Google Mobile Ads' banner view, AdView. A plain stand-in: it keeps its size and unit
 * id, and a load serves no ad, so the view stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad is ever served here. */
    public void loadAd(AdRequest request) {
    }
}
