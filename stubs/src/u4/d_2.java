// Stand-in for a third-party library internal (obfuscated as u4.d_2): only the members that
// app/call/detect/ConnectivityRetryTask's default case uses.
package u4;

public interface d_2 {
}
