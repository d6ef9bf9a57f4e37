// Stand-in for a third-party library internal (obfuscated as n4.s_2): only the members that
// app/call/detect/ConnectivityRetryTask's default case uses.
package n4;

public class s_2 {
}
