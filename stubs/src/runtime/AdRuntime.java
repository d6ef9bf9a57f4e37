// Stand-in for a third-party library internal (runtime.AdRuntime): only the members that
// support/EventLogger uses.
package runtime;

import android.os.HandlerThread;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final HandlerThread threadProvider = new HandlerThread("AdRuntime");
}
