/*
 * Picks a static cleanup by type: 0 runs HomeRefreshCallback.stopRefreshingOnFailure and any other
 * value runs SupportListCallback.hideProgress. Support and SupportListCallback post it as type 1.
 */
package click.mobindo.shomareyar.fragments;

public final class CallRunnable implements Runnable {

    public final int type;

    public CallRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                HomeRefreshCallback.stopRefreshingOnFailure();
                return;
            default:
                SupportListCallback.hideProgress();
        }
    }
}
