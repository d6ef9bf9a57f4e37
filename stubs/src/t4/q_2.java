// Stand-in for a third-party library internal (obfuscated as t4.q_2): only the members that
// app/call/detect/ConnectivityRetryTask's default case uses.
package t4;

import android.content.Context;
import n4.s_2;
import u4.d_2;
import u4.k_2;
import v4.b_2;

public class q_2 {
    public final Context a_4;
    public final d_2 c;
    public final k_2 d;
    public final b_2 f;

    public q_2(Context context, d_2 client, k_2 scheduler, b_2 queue) {
        this.a_4 = context;
        this.c = client;
        this.d = scheduler;
        this.f = queue;
    }

    public void a(s_2 state, int attempt) {
    }
}
