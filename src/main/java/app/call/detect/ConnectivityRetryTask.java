/*
 * A Runnable whose kind field picks between two jobs that read the same four fields differently.
 * Kind 0 writes a fixed error text into the lookup notification. Any other kind casts owner to
 * t4.q_2 and queues a t4.g_2 built from its field c on its queue f. It then checks the active
 * network, and either queues a t4.h_2 or calls sender.a with the state and code. The payload
 * Runnable runs last in every case.
 */
package app.call.detect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import click.mobindo.shomareyar.G;

import java.util.Objects;

import n4.s_2;

public final class ConnectivityRetryTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object context;
    public final int code;
    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 follows exhausted empty-body retries: owner is a PhoneLookupCallback, context
            // a Context, code the notification's request id, and payload the number.
            case 0:
                G.updateNotification((Context) context,
                        ((PhoneLookupCallback) owner).receiver.notification,
                        code, (String) payload, "خطا در دریافت");
                return;
            // Every kind other than 0 lands here. owner is the sender, context is an s_2 state,
            // and payload is the completion Runnable.
            default:
                t4.q_2 sender = (t4.q_2) owner;
                s_2 state = (s_2) context;
                Runnable onComplete = (Runnable) payload;
                v4.b_2 queue = sender.f;
                try {
                    u4.d_2 client = sender.c;
                    // A null sender.c throws NullPointerException, which the v4.a handler does not
                    // catch. onComplete still runs before it propagates.
                    Objects.requireNonNull(client);
                    queue.q(new t4.g_2(client));
                    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                    ConnectivityManager cm = (ConnectivityManager) sender.a_4
                            .getSystemService("connectivity");
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    // No active network at all counts as disconnected, the same as a network that
                    // is not connected.
                    boolean connected = ni != null && ni.isConnected();
                    if (!connected) {
                        queue.q(new t4.h_2(sender, state, code));
                    } else {
                        sender.a(state, code);
                    }
                } catch (v4.a e) {
                    // On v4.a the code goes to sender.d one higher, so code 2 is passed on as 3.
                    sender.d.a(state, code + 1);
                } finally {
                    // Runs whether the step succeeded, threw v4.a or threw anything else.
                    onComplete.run();
                }
                return;
        }
    }

    public ConnectivityRetryTask(Object owner, Object context, int code, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.code = code;
        this.payload = payload;
    }
}
