/*
 * Forwards a click and its view to a fragment's static handler, picked by type: 0 goes to
 * Home.searchFromButton and any other value to NewSupport.onSendClick. The fragment is cast to
 * match, so it must be of that class.
 */
package click.mobindo.shomareyar.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final int type;

    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Home.searchFromButton((Home) fragment, view);
                return;
            default:
                NewSupport.onSendClick((NewSupport) fragment, view);
        }
    }
}
