/*
 * Displays the fragment_free layout and adds no behaviour of its own.
 */
package click.mobindo.shomareyar.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import click.mobindo.shomareyar.R;

public class Free extends Fragment {
    private View layout;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager attaches the returned view.
        layout = inflater.inflate(R.layout.fragment_free, container, false);
        return layout;
    }

}
