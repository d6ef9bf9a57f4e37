/*
 * Stand-in for Google Mobile Ads' ad size (obfuscated here as z4.g_2); h is the standard banner. A
 * plain stand-in.
 */
package z4;

public final class g_2 {
    public static final g_2 h = new g_2();

    private g_2() {
    }
}
