/*
 * Picks a static refresh stop by type: 0 runs HomeRefreshCallback.stopRefreshingOnResponse and any
 * other value runs SupportListCallback.stopRefreshing. SupportListCallback posts it as type 1.
 */
package click.mobindo.shomareyar.fragments;

public final class PrimaryRunnable implements Runnable {

    public final int type;

    public PrimaryRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                HomeRefreshCallback.stopRefreshingOnResponse();
                return;
            default:
                SupportListCallback.stopRefreshing();
        }
    }
}
