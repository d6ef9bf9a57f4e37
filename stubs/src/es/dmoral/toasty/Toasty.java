/*
 * Stand-in for the Toasty toast library, which no registry here serves. A small working replacement:
 * each method returns a real Toast whose view is a TextView with a coloured background, white text
 * and the configured typeface.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public final class Toasty {
    private static final int SUCCESS_COLOR = 0xFF2E7D32;
    private static final int INFO_COLOR = 0xFF1976D2;
    private static final int WARNING_COLOR = 0xFFE65100;
    private static final float DEFAULT_TEXT_SIZE = 14f;

    private static Typeface typeface;
    private static float textSize = DEFAULT_TEXT_SIZE;

    private Toasty() {
    }

    /** Success style (green), short: the app shows its confirmations ("saved", "copied") through it. */
    public static Toast success(Context context, CharSequence message) {
        return make(context, message, SUCCESS_COLOR, Toast.LENGTH_SHORT);
    }

    /** Info style (blue), short. */
    public static Toast info(Context context, CharSequence message) {
        return make(context, message, INFO_COLOR, Toast.LENGTH_SHORT);
    }

    /** Warning style (orange) with the given Toast duration. */
    public static Toast warning(Context context, CharSequence message, int duration) {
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

    /** Settings for the toasts made after apply(): getInstance() starts from the defaults. */
    public static final class Config {
        private Typeface typeface = null;
        private float textSize = DEFAULT_TEXT_SIZE;

        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        /** These toasts have no icon, so there is nothing to tint. */
        public Config tintIcon(boolean tintIcon) {
            return this;
        }

        public Config setTextSize(int sizeInSp) {
            textSize = sizeInSp;
            return this;
        }

        public Config setToastTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public void apply() {
            Toasty.typeface = typeface;
            Toasty.textSize = textSize;
        }
    }
}
