/*
 * Feeds an auto image slider from a list of SliderItem objects. Each slide shows the item's image
 * and description on one inflated layout. The slider reads getCount for the size of items and
 * creates holders in onCreateViewHolder. It then binds each position in onBindViewHolder, which
 * loads the image with Glide and attaches a click listener built from that item.
 */
package app.support.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.model.SliderItem;
import click.mobindo.shomareyar.utils.RoundImageView;

import java.util.ArrayList;

public final class ImageSliderAdapter extends SliderViewAdapter {

    /**
     * Callers add items straight into this list, and getCount and onBindViewHolder read it
     * directly with no copy.
     */
    public final ArrayList<SliderItem> items = new ArrayList<>();

    public ImageSliderAdapter() {
    }

    @Override
    public final SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false);
        return new SliderViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns SliderViewHolder.
        SliderViewHolder viewHolder = (SliderViewHolder) holder;
        SliderItem sliderItem = items.get(position);
        
        viewHolder.descriptionView.setText(sliderItem.getDescription());
        // The size 16 is in scaled pixels.
        viewHolder.descriptionView.setTextSize(16);
        viewHolder.descriptionView.setTextColor(Color.WHITE);

        String url = sliderItem.getImageUrl();
        
        // Glide.with(rootView) ties the load to that view's lifecycle, and fitCenter scales the
        // image to fit inside the view while keeping its aspect ratio.
        Glide
        .with(viewHolder.rootView)
        .load(url)
        .fitCenter()
        .into(viewHolder.imageView);

        // A new listener is made on every bind, so a click refers to the item currently shown.
        viewHolder.rootView.setOnClickListener(new SliderItemClickListener(sliderItem));
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    public static final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
    
        public final View rootView;
        public final RoundImageView imageView;
        public final TextView descriptionView;

        public SliderViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_auto_image_slider);
            descriptionView = itemView.findViewById(R.id.tv_auto_image_slider);
            rootView = itemView;
        }
    }
    
}
