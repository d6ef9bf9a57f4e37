/*
 * Stand-in for Google Mobile Ads' load error (obfuscated here as z4.k_2). A plain stand-in.
 */
package z4;

public final class k_2 {
    public final String message;

    public k_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
