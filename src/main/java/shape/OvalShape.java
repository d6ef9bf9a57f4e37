/*
 * Passes paint and options to the superclass constructor, with 19 as the third argument.
 */
package shape;

import android.graphics.Paint;

public final class OvalShape extends a4.c_2 {
    public OvalShape(Paint paint, ab.a options) {
        super(paint, options, 19);
    }
}
