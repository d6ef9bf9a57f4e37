// Stand-in for a third-party library internal (obfuscated as a4.c_2, the base of the shapes in
// shape/): only the constructor that shape/* calls.
package a4;

import android.graphics.Paint;
import ab.a;

public class c_2 {
    public final Paint paint;
    public final a options;

    public c_2(Paint paint, a options, int kind) {
        this.paint = paint;
        this.options = options;
    }
}
