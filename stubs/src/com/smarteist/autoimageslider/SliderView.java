/*
 * Stand-in for the auto image slider library's view, which no registry here serves. A small working
 * replacement: a FrameLayout holding the current page's view, which auto-cycle advances every few
 * seconds on the main looper (fading the page in with FADETRANSFORMATION).
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private static final long CYCLE_MILLIS = 4000;
    private static final long FADE_MILLIS = 400;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 1) {
                position = (position + 1) % adapter.getCount();
                showPage();
            }
            handler.postDelayed(this, CYCLE_MILLIS);
        }
    };

    private SliderViewAdapter<?> adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int position;
    private boolean autoCycle;
    private SliderAnimations transformation;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        if (adapter != null) adapter.attach(null);
        adapter = sliderAdapter;
        holder = null;
        position = 0;
        removeAllViews();
        adapter.attach(this);
        showPage();
    }

    public void startAutoCycle() {
        autoCycle = true;
        handler.removeCallbacks(advance);
        if (isAttachedToWindow()) handler.postDelayed(advance, CYCLE_MILLIS);
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformation = animation;
    }

    /** Binds the current page, or shows nothing while the adapter is empty. */
    void showPage() {
        int count = adapter.getCount();
        if (count == 0) {
            removeAllViews();
            return;
        }
        if (position >= count) position = 0;
        if (holder == null) holder = adapter.onCreateViewHolder(this);
        adapter.bind(holder, position);
        if (holder.itemView.getParent() == null) addView(holder.itemView);
        if (transformation == SliderAnimations.FADETRANSFORMATION) {
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(FADE_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
