/*
 * Passes paint and options to the superclass constructor with the fixed value 19.
 */
package shape;

import android.graphics.Paint;

public final class RectShape extends a4.c_2 {
    public RectShape(Paint paint, ab.a options) {
        super(paint, options, 19);
    }
}
