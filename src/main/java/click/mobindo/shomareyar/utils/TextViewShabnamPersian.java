/*
 * Text view whose three constructors apply the cached Persian face after the superclass has read
 * any XML attributes.
 */
package click.mobindo.shomareyar.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import click.mobindo.shomareyar.G;

/**
 * TextView in the "shabnam_persian" face of G.fontCache.
 */
public class TextViewShabnamPersian extends AppCompatTextView {

    public TextViewShabnamPersian(Context context) {
        super(context);
        applyFont();
    }

    public TextViewShabnamPersian(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public TextViewShabnamPersian(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        // G fills fontCache at start; until then the default face stays.
        Typeface face = (Typeface) G.fontCache.get("shabnam_persian");
        if (face != null) {
            // The current style, such as bold or italic from XML, is passed on so only the face
            // changes, and normal is used when there is no typeface yet.
            setTypeface(face, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
        }
    }
}
