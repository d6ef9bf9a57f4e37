/*
 * Adds a separate anti-aliased Paint in stroke style to the superclass state built with 19. The
 * stroke width is left at the default value of a new Paint.
 */
package shape;

import android.graphics.Paint;

public final class StrokeOutlineShape extends a4.c_2 {
    public final Paint strokePaint;

    public StrokeOutlineShape(Paint paint, ab.a options) {
        super(paint, options, 19);
        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
    }
}
