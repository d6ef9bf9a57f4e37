/*
 * Passes paint and options unchanged to the superclass constructor along with the fixed value 19.
 */
package shape;

import android.graphics.Paint;

public final class ArcShape extends a4.c_2 {
    public ArcShape(Paint paint, ab.a options) {
        super(paint, options, 19);
    }
}
