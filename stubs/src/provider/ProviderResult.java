// Stand-in for a third-party library internal (provider.ProviderResult): only the members that
// app/dispatch/TripleArgTask uses.
package provider;

public class ProviderResult {
}
