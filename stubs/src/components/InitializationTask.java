// Stand-in for a third-party library internal (components.InitializationTask): only the members
// that app/dispatch/TripleArgTask uses.
package components;

import provider.DeferredProvider;
import provider.ProviderResult;

public final class InitializationTask {
    public static final ProviderResult EMPTY = new ProviderResult();

    public ProviderResult provider = EMPTY;
    public DeferredProvider.Handler handler;
}
