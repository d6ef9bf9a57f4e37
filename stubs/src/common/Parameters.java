// Stand-in for a third-party library internal (common.Parameters): only the members that
// support/EventLogger uses.
package common;

import java.util.concurrent.ExecutorService;

public abstract class Parameters {
    public static void attachExecutor(ExecutorService service) {
    }
}
