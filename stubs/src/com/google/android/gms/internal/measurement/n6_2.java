// Stand-in for an internal of the Google Analytics for Firebase SDK (obfuscated as n6_2, a byte
// string): only the members that support/EventLogger uses.
package com.google.android.gms.internal.measurement;

public interface n6_2 {
    int i();

    byte f(int index);
}
