/*
 * Binds a list of support messages into a RecyclerView, one ticket_item layout per message. Each
 * item shows the message's text, sender, date, title, type, avatar and a row of action buttons.
 * Each bind decides from the remove and answer flags which buttons appear. It then attaches a
 * RemoveClickListener and an OpenTicketListener, each holding that message. The list is kept as
 * given and read by position on every call.
 */
package app.support.ui;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.model.Message;
import click.mobindo.shomareyar.utils.RoundImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Adapter for support list.
 */
public final class SupportAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so changes the caller makes to the list appear on the next count or bind.
     */
    public final List<Message> messages;

    /**
     * Constructor
     * 
     * @param messages List of messages
     */
    public SupportAdapter(List<Message> messages) {
        this.messages = messages;
    }

    /**
     * Get the item count
     * 
     * @return The count of messages
     */
    @Override
    public final int getItemCount() {
        return messages.size();
    }

    /**
     * Get the item view type
     * 
     * @param position Position of the item
     * @return The id of the message, used as the view type
     */
    @Override
    public final int getItemViewType(int position) {
        // Since onCreateViewHolder ignores the type, every item gets the same layout, but a holder
        // is only reused for an item with the same id.
        return messages.get(position).id;
    }

    /**
     * Create the view holder
     * 
     * @param parent Parent view
     * @param viewType View type
     * @return The created view holder
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is not used, so every message inflates ticket_item whatever its id.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_item, parent, false);
        return new SupportViewHolder(v);
    }

    /**
     * Bind the view holder with data
     * 
     * @param holder View holder
     * @param position Item position
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates SupportViewHolder.
        SupportViewHolder viewHolder = (SupportViewHolder) holder;
        
        final Message message = messages.get(position);
        // A null entry binds nothing, so a recycled holder keeps whatever content it showed
        // before.
        if(message != null) {
            
            // The message body is parsed as HTML, so tags in it appear as styling rather than raw
            // text.
            Spanned text = Html.fromHtml(message.message);
            viewHolder.messageView.setText(text);
            viewHolder.nameView.setText(message.name);
            viewHolder.dateView.setText(message.date);
            viewHolder.titleView.setText(message.title);
            viewHolder.typeView.setText(message.type);

            // The label uses the plain bubble unless the type equals one fixed string, which
            // selects the red variant. type must be non-null because equals is called on it.
            int resId = R.drawable.bg_label_buble;
            if(message.type.equals("\u062e\u0635\u0648\u0635\u06cc")) resId = R.drawable.bg_label_buble_red;
            viewHolder.ledView.setBackgroundResource(resId);

            // An empty avatar string falls back to the default avatar URL, and a non-empty one is
            // used as is. avatar must be non-null for length to be called.
            String url = G.DEFAULT_AVATAR_URL;
            if(message.avatar.length() > 0) url = message.avatar;

            try {
                // Loading through the application context ties the request to the application's
                // lifecycle rather than to one activity or view.
                Glide
                .with(G.appContext)
                .load(url)
                .into(viewHolder.avatarView);
            }
            catch (Exception ec) {
                // Avatar loading failures are ignored
            }

            // Each visibility is set in both branches because a recycled holder still carries the
            // previous item's state.
            if(message.remove) {
                viewHolder.removeLayout.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.removeLayout.setVisibility(View.GONE);
            }

            if(message.answer) {
                viewHolder.replyLayout.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.replyLayout.setVisibility(View.GONE);
            }


            // The button row shows when at least one button does. For example, answer true and
            // remove false gives reply visible, remove gone and the row visible, while both false
            // hides the whole row.
            if(message.answer || message.remove) {
                viewHolder.buttonsLayout.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.buttonsLayout.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind, so each click refers to the message currently
            // shown.
            viewHolder.removeLayout.setOnClickListener(new RemoveClickListener(message));
            viewHolder.replyLayout.setOnClickListener(new OpenTicketListener(message));
        }
    }


    /**
     * Looks up the views of ticket_item once per holder, so binding needs no further findViewById
     * calls.
     */
    public static final class SupportViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final TextView nameView;
        public final TextView titleView;
        public final TextView dateView;
        public final TextView typeView;
        public final TextView messageView;
        public final LinearLayout removeLayout;
        public final LinearLayout replyLayout;
        public final RoundImageView avatarView;
        public final View ledView;
        public final LinearLayout buttonsLayout;
        
        public SupportViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = itemView.findViewById(R.id.txtName);
            titleView = itemView.findViewById(R.id.txtTitle);
            dateView = itemView.findViewById(R.id.txtDate);
            typeView = itemView.findViewById(R.id.txtType);
            messageView = itemView.findViewById(R.id.txtMessage);
            replyLayout = itemView.findViewById(R.id.linReplay);
            removeLayout = itemView.findViewById(R.id.linRemove);
            avatarView = itemView.findViewById(R.id.imgAvatar);
            ledView = itemView.findViewById(R.id.viewLed);
            buttonsLayout = itemView.findViewById(R.id.linBtns);
        }
    }

}
