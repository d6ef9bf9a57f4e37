/*
 * Adds a separate anti-aliased Paint in stroke style whose width is copied once from options.g at
 * construction. Later changes to options do not reach this Paint.
 */
package shape;

import android.graphics.Paint;

public final class StrokePaintShape extends a4.c_2 {
    public final Paint strokePaint;

    public StrokePaintShape(Paint paint, ab.a options) {
        super(paint, options, 19);
        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeWidth(options.g);
    }
}
