/*
 * Stand-in for Firebase Cloud Messaging. There is no push server here: e() (getToken) returns a real
 * play-services Task that completes on the main looper with a random token, the same one for the
 * whole process; c() is the instance, and o, g, a_4 and i() are what app.dispatch.IndexedTask reads.
 */
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

import o8.e_2;

public final class FirebaseMessaging {
    public static final com.google.firebase.messaging.a o = new com.google.firebase.messaging.a();

    private static FirebaseMessaging instance;

    public final a g = new a();
    public final e_2 a_4;

    private FirebaseMessaging(e_2 app) {
        a_4 = app;
    }

    /** The instance; needs the app that o8.e_2.e(Context) initialized. */
    public static synchronized FirebaseMessaging c() {
        if (instance == null) instance = new FirebaseMessaging(e_2.b());
        return instance;
    }

    /** Get token. */
    public Task<String> e() {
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
        e();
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
