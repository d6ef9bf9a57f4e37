// Stand-in for a third-party library internal (obfuscated as t4.h_2): only the members that
// app/call/detect/ConnectivityRetryTask's default case uses.
package t4;

import n4.s_2;

public final class h_2 {
    public h_2(q_2 sender, s_2 state, int attempt) {
    }
}
