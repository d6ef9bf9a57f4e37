// Stand-in for a third-party library internal (obfuscated as u4.k_2): only the members that
// app/call/detect/ConnectivityRetryTask's default case uses.
package u4;

import n4.s_2;

public interface k_2 {
    void a(s_2 state, int attempt);
}
