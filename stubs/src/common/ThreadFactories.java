// Stand-in for a third-party library internal (common.ThreadFactories): only the members that
// support/EventLogger uses.
package common;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ThreadFactories {
    public static final ThreadFactory DEFAULT = Executors.defaultThreadFactory();
}
