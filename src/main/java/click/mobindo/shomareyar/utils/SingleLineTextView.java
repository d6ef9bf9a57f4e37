/*
 * One-line text view that switches to the cached Latin face when it is present. Each constructor
 * calls applyFont after super, so the XML attributes are already read.
 */
package click.mobindo.shomareyar.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import click.mobindo.shomareyar.G;

/**
 * One-line TextView in the "shabnam_latin" face of G.fontCache.
 */
public class SingleLineTextView extends AppCompatTextView {

    public SingleLineTextView(Context context) {
        super(context);
        applyFont();
    }

    public SingleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public SingleLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        // G fills fontCache at start; until then the default face stays.
        Typeface face = (Typeface) G.fontCache.get("shabnam_latin");
        if (face != null) {
            // This keeps any style from XML, such as bold, and uses normal when no typeface is set
            // yet.
            setTypeface(face, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
        }
        // This runs even when the face is missing, so the view is single-line in every case.
        setSingleLine(true);
    }
}
