// Stand-in for a third-party library internal (obfuscated as v4.b_2): only the members that
// app/call/detect/ConnectivityRetryTask's default case uses.
package v4;

public interface b_2 {
    void q(Object section);
}
