/*
 * Builds exactly the same state as RectFShape, including its own RectF, and adds nothing of its
 * own.
 */
package shape;

import android.graphics.Paint;

public final class RoundRectShape extends RectFShape {
    public RoundRectShape(Paint paint, ab.a options) {
        super(paint, options);
    }
}
