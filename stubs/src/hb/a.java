/*
 * Stand-in for the Toasty toast library (obfuscated here as hb.a, its config as hb.a.a_2), which no
 * registry here serves. A small working replacement: each method returns a real Toast whose view is
 * a TextView with a coloured background, white text and the configured typeface.
 */
package hb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public final class a {
    private static final int SUCCESS_COLOR = 0xFF2E7D32;
    private static final int INFO_COLOR = 0xFF1976D2;
    private static final int WARNING_COLOR = 0xFFE65100;
    private static final float DEFAULT_TEXT_SIZE = 14f;

    private static Typeface typeface;
    private static float textSize = DEFAULT_TEXT_SIZE;

    private a() {
    }

    /** Success style (green), short: the app shows its confirmations ("saved", "copied") through it. */
    public static Toast d(Context context, CharSequence message) {
        return make(context, message, SUCCESS_COLOR, Toast.LENGTH_SHORT);
    }

    /** Info style (blue), short. */
    public static Toast b(Context context, CharSequence message) {
        return make(context, message, INFO_COLOR, Toast.LENGTH_SHORT);
    }

    /** Warning style (orange) with the given Toast duration. */
    public static Toast c(Context context, CharSequence message, int duration) {
        return make(context, message, WARNING_COLOR, duration);
    }

    private static Toast make(Context context, CharSequence message, int color, int duration) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(8 * density);

        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        text.setGravity(Gravity.CENTER);
        if (typeface != null) text.setTypeface(typeface);
        int padding = (int) (12 * density);
        text.setPadding(padding, padding, padding, padding);
        text.setBackground(background);

        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * Settings for the toasts made after a(): b() starts from the current ones. The callers' d() and
     * c() take no argument: d() resets to the defaults, c() sets the text size of the app's messages.
     */
    public static final class a_2 {
        private Typeface typeface = a.typeface;
        private float textSize = a.textSize;

        private a_2() {
        }

        public static a_2 b() {
            return new a_2();
        }

        public a_2 d() {
            typeface = null;
            textSize = DEFAULT_TEXT_SIZE;
            return this;
        }

        public a_2 c() {
            textSize = 16f;
            return this;
        }

        public a_2 e(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public void a() {
            a.typeface = typeface;
            a.textSize = textSize;
        }
    }
}
