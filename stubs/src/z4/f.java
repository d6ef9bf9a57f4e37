/*
 * Stand-in for Google Mobile Ads' ad request (obfuscated here as z4.f, its builder as z4.f.a). A
 * plain stand-in: the request carries nothing, since no ad is ever served.
 */
package z4;

public final class f {
    public f(a builder) {
    }

    public static final class a {
        public a() {
        }
    }
}
