/*
 * Passes paint and options unchanged to the superclass constructor along with 19.
 */
package shape;

import android.graphics.Paint;

public final class PaintShape extends a4.c_2 {
    public PaintShape(Paint paint, ab.a options) {
        super(paint, options, 19);
    }
}
