// Stand-in for an internal of the Google Mobile Ads SDK (obfuscated as g5.m2_2, an ad error): only
// the members that com/google/android/gms/internal/ads/l11 uses.
package g5;

public final class m2_2 {
    public int p;
}
