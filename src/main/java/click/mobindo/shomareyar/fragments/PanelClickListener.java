/*
 * Forwards a click and its view to a fragment's static handler, picked by type: 0 goes to
 * RemoveNumber.onSendClick and any other value to Setting.onBalanceClick. The fragment is cast to
 * match, so it must be of that class.
 */
package click.mobindo.shomareyar.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class PanelClickListener implements View.OnClickListener {

    public final int type;

    public final Fragment fragment;

    public PanelClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                RemoveNumber.onSendClick((RemoveNumber) fragment, view);
                return;
            default:
                Setting.onBalanceClick((Setting) fragment, view);
        }
    }
}
