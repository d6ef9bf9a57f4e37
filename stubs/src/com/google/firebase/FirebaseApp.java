/*
 * Stand-in for Firebase's app, FirebaseApp. A plain stand-in: there is no Firebase project here, so
 * the app holds no options.
 */
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    /** The first call creates the app, later calls return it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    /** The app that initializeApp(Context) made. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("FirebaseApp.initializeApp(Context) has not run");
        return instance;
    }

    /** Whether data collection (and so push auto-init) is on by default: always here. */
    public boolean isDataCollectionDefaultEnabled() {
        return true;
    }
}
