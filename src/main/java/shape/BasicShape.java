/*
 * Passes paint and options to the superclass constructor with the fixed value 19.
 */
package shape;

import android.graphics.Paint;

public final class BasicShape extends a4.c_2 {
    public BasicShape(Paint paint, ab.a options) {
        super(paint, options, 19);
    }
}
