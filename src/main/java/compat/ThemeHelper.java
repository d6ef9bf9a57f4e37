package compat;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the app-wide night mode (an AppCompatDelegate MODE_NIGHT_* value).
 */
public final class ThemeHelper {

    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
