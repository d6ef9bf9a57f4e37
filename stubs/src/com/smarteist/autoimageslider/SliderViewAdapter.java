/*
 * Stand-in for the auto image slider library's adapter, which no registry here serves. A small
 * working replacement: SliderView asks it for one holder and binds it to the page on show;
 * notifyDataSetChanged() makes the SliderView rebind.
 */
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    private SliderView sliderView;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public void notifyDataSetChanged() {
        if (sliderView != null) sliderView.showPage();
    }

    final void attach(SliderView view) {
        sliderView = view;
    }

    @SuppressWarnings("unchecked")
    final void bind(ViewHolder holder, int position) {
        onBindViewHolder((VH) holder, position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
