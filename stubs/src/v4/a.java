// Stand-in for a third-party library internal (obfuscated as v4.a): only the members that
// app/call/detect/ConnectivityRetryTask's default case uses.
package v4;

public class a extends RuntimeException {
}
