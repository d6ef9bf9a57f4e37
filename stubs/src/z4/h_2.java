/*
 * Stand-in for Google Mobile Ads' banner view (obfuscated here as z4.h_2). A plain stand-in: it
 * keeps its size and unit id, and a load serves no ad, so the view stays empty.
 */
package z4;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    private g_2 adSize;
    private String adUnitId;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Load: no ad is ever served here. */
    public void a(f request) {
    }
}
