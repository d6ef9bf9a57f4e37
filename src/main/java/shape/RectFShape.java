/*
 * Adds one empty RectF per instance to the superclass state, which is built from paint, options
 * and the value 19.
 */
package shape;

import android.graphics.Paint;
import android.graphics.RectF;

public class RectFShape extends a4.c_2 {
    public final RectF rect;

    public RectFShape(Paint paint, ab.a options) {
        super(paint, options, 19);
        this.rect = new RectF();
    }
}
