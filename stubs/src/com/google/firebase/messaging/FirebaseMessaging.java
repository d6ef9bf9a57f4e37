/*
 * Stand-in for Firebase Cloud Messaging. There is no push server here: getToken() returns a real
 * play-services Task that completes on the main looper with a random token, the same one for the
 * whole process; o, g, a_4 and i() are what app.dispatch.IndexedTask reads.
 */
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

import com.google.firebase.FirebaseApp;

public final class FirebaseMessaging {
    public static final com.google.firebase.messaging.a o = new com.google.firebase.messaging.a();

    private static FirebaseMessaging instance;

    public final a g = new a();
    public final FirebaseApp a_4;

    private FirebaseMessaging(FirebaseApp app) {
        a_4 = app;
    }

    /** Needs the app that FirebaseApp.initializeApp(Context) made. */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(FirebaseApp.getInstance());
        return instance;
    }

    public Task<String> getToken() {
        final TaskCompletionSource<String> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                source.setResult(token());
            }
        });
        return source.getTask();
    }

    /** Fetch a token when none is issued yet. */
    public void i() {
        synchronized (o) {
            if (o.token != null) return;
        }
        getToken();
    }

    private static String token() {
        synchronized (o) {
            if (o.token == null) o.token = UUID.randomUUID().toString();
            return o.token;
        }
    }

    /** Auto-init state: c is the stored flag, null when unset. */
    public static final class a {
        public Boolean c;

        /** Load the stored flag: nothing is stored here, so c stays as set. */
        public void a() {
        }
    }
}
