package click.mobindo.shomareyar.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import click.mobindo.shomareyar.G;

/**
 * TextView in the "sans" face of G.fontCache, for Persian texts and dialog buttons.
 */
public class TextViewIranSansPersian extends AppCompatTextView {

    public TextViewIranSansPersian(Context context) {
        super(context);
        applyFont();
    }

    public TextViewIranSansPersian(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public TextViewIranSansPersian(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        // G fills fontCache at start; until then the default face stays.
        Typeface face = (Typeface) G.fontCache.get("sans");
        if (face != null) {
            setTypeface(face, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
        }
    }
}
