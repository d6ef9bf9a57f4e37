// Stand-in for a third-party library internal (obfuscated as t4.g_2): only the members that
// app/call/detect/ConnectivityRetryTask's default case uses.
package t4;

import u4.d_2;

public final class g_2 {
    public g_2(d_2 client) {
    }
}
