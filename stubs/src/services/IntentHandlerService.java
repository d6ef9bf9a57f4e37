// Stand-in for a third-party library internal (services.IntentHandlerService): only the members
// that app/dispatch/IntentTask uses.
package services;

import android.content.Intent;

public abstract class IntentHandlerService {
    public static int counter;

    public abstract void handleIntent(Intent intent);
}
