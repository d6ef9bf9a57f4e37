package click.mobindo.shomareyar.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import click.mobindo.shomareyar.G;

/**
 * TextView in the "icon" face of G.fontCache, showing icon glyphs.
 */
public class TextViewIcon extends AppCompatTextView {

    public TextViewIcon(Context context) {
        super(context);
        applyFont();
    }

    public TextViewIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public TextViewIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        // G fills fontCache at start; until then the default face stays.
        Typeface face = (Typeface) G.fontCache.get("icon");
        if (face != null) {
            setTypeface(face, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
        }
    }
}
