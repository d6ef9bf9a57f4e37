/*
 * Shows phone_item rows for a list that may hold Phones or PhoneNumber entries, and the runtime
 * type of each element decides how its row is bound. Both kinds supply a phone, a name that goes
 * through EasyAES.decrypt before display, and an avatar URL that Glide loads. Only Phones rows
 * show the remove button. It deletes through Searchs.deletePhone and then drops the entry from
 * this same list. Callers that change the list from outside call refresh to redraw it.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.SupportOrDialClickListener;

import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.fragments.Searchs;
import click.mobindo.shomareyar.model.PhoneNumber;
import click.mobindo.shomareyar.model.Phones;
import click.mobindo.shomareyar.utils.EasyAES;
import click.mobindo.shomareyar.utils.RoundImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Rows of found numbers: Home's List<PhoneNumber> (search results) or Searchs' List<Phones> (the
 * history, whose rows can also be deleted). The list is kept by reference.
 */
public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.PhoneViewHolder> {

    /**
     * Elements must be Phones or PhoneNumber. Anything that is not a Phones is cast to PhoneNumber
     * at bind time.
     */
    public final List<?> items;

    public PhoneAdapter(List<?> items) {
        this.items = items;
    }

    public void refresh() {
        // Redraws every row, because no changed positions are tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PhoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.phone_item, parent, false);
        return new PhoneViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PhoneViewHolder holder, int position) {
        Object item = items.get(position);
        String phone;
        String name;
        String avatar;
        if (item instanceof Phones) {
            final Phones saved = (Phones) item;
            phone = saved.phone;
            name = saved.name;
            avatar = saved.avatar;
            // Visibility is set in both branches because a recycled holder may last have shown the
            // other kind of row.
            holder.removeView.setVisibility(View.VISIBLE);
            holder.removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry leaves the list only when the delete returns true. On false, both
                    // the list and the screen stay as they are. remove(Object) matches by equals,
                    // so when duplicates exist only the first equal entry goes.
                    if (Searchs.deletePhone(saved)) {
                        items.remove(saved);
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            PhoneNumber found = (PhoneNumber) item;
            phone = found.phone;
            name = found.name;
            avatar = found.avatar;
            holder.removeView.setVisibility(View.GONE);
        }
        // Only the name is decrypted. The phone is shown as stored.
        holder.nameView.setText(EasyAES.decrypt(name));
        holder.phoneView.setText(phone);
        // The placeholder colour fills the image while loading. into() clears any earlier request
        // on this view, so a rebound row does not receive an old avatar.
        Glide.with(holder.avatarView).load(avatar).placeholder(R.color.placeholder).into(holder.avatarView);
        // The first argument 1 selects the listener's mode with this row's phone. SupportActivity
        // passes mode 0 and itself for its send button.
        holder.callView.setOnClickListener(new SupportOrDialClickListener(1, phone));
    }

    public static class PhoneViewHolder extends RecyclerView.ViewHolder {
        public final RoundImageView avatarView;
        public final TextView nameView;
        public final TextView phoneView;
        public final TextView callView;
        public final TextView removeView;

        public PhoneViewHolder(View v) {
            super(v);
            avatarView = v.findViewById(R.id.imgAvatar);
            nameView = v.findViewById(R.id.txtName);
            phoneView = v.findViewById(R.id.txtPhone);
            callView = v.findViewById(R.id.btnCall);
            removeView = v.findViewById(R.id.btnRemove);
        }
    }
}
