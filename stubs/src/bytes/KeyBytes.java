// Stand-in for a third-party library internal (bytes.KeyBytes): only the members that
// support/EventLogger uses.
package bytes;

public final class KeyBytes {
    public static KeyBytes wrap(byte[] bytes) {
        return new KeyBytes();
    }
}
