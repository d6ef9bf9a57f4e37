// Stand-in for a third-party library internal (provider.DeferredProvider): only the members that
// app/dispatch/TripleArgTask uses.
package provider;

public interface DeferredProvider {
    interface Handler {
        void onProvided(ProviderResult result);
    }
}
