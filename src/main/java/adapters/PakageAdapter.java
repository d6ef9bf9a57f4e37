/*
 * Binds a list of Pakage entries to pakage_item rows, one row per entry in list order. The adapter
 * keeps the list it was given and reads it on every bind, so later changes to that list appear
 * only after the owner notifies the adapter. Each buy button opens the entry's link as a URI in an
 * ACTION_VIEW intent started from G.currentActivity.
 */
package adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.model.Pakage;

import java.util.List;

/**
 * A row per subscription package: title, price, duration and a buy button that opens the
 * package's payment page through the live activity.
 */
public class PakageAdapter extends RecyclerView.Adapter<PakageAdapter.ViewHolder> {

    /**
     * Held by reference. getItemCount and onBindViewHolder both read it, so its size bounds every
     * position passed in.
     */
    private final List<Pakage> items;

    public PakageAdapter(List<Pakage> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params resolve against it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pakage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Pakage pakage = items.get(position);
        holder.txtTitle.setText(pakage.title);
        holder.txtPrice.setText(pakage.price);
        holder.txtDuration.setText(pakage.duration);
        // Set on every bind because holders are recycled. The lambda captures this row's pakage,
        // so a reused holder always opens the link of the entry it was last bound to.
        holder.btnBuy.setOnClickListener(view ->
                G.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pakage.link))));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtTitle, txtPrice, txtDuration, btnBuy;

        ViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtPrice = view.findViewById(R.id.txtPrice);
            txtDuration = view.findViewById(R.id.txtDuration);
            btnBuy = view.findViewById(R.id.btnBuy);
        }
    }
}
