/*
 * Stand-in for Firebase's app (obfuscated here as o8.e_2; e(Context) initializes it). A plain
 * stand-in: there is no Firebase project here, so the app holds no options.
 */
package o8;

import android.content.Context;

public final class e_2 {
    private static e_2 instance;

    private e_2() {
    }

    /** Initialize: the first call creates the app, later calls return it. */
    public static synchronized e_2 e(Context context) {
        if (instance == null) instance = new e_2();
        return instance;
    }

    /** The app that e(Context) initialized. */
    public static synchronized e_2 b() {
        if (instance == null) throw new IllegalStateException("o8.e_2.e(Context) has not run");
        return instance;
    }

    /** Whether data collection (and so push auto-init) is on by default: always here. */
    public boolean g() {
        return true;
    }
}
