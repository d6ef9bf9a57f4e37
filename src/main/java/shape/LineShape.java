/*
 * Passes paint and options straight to the superclass together with the fixed value 19.
 */
package shape;

import android.graphics.Paint;

public final class LineShape extends a4.c_2 {
    public LineShape(Paint paint, ab.a options) {
        super(paint, options, 19);
    }
}
