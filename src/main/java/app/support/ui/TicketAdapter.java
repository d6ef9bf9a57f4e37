/*
 * Binds the messages of one ticket into a RecyclerView using the same ticket_item layout as the
 * support list, but with its button row always hidden. Each bind picks the box background and
 * sender name color from the admin flag. It shows the subject block only for messages whose
 * isanswer flag is false. It also loads the avatar with Glide, falling back to a default URL.
 */
package app.support.ui;

import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

public final class TicketAdapter extends RecyclerView.Adapter {

    /**
     * The constructor takes an ArrayList but keeps it by reference as a List without copying it.
     */
    public final List<Message> messages;

    public TicketAdapter(ArrayList<Message> messages) {
        this.messages = messages;
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    // The message id is used as the view type
    @Override
    public final int getItemViewType(int position) {
        return messages.get(position).id;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every message inflates ticket_item whatever its id.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_item, parent, false);
        return new TicketViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates TicketViewHolder.
        TicketViewHolder viewHolder = (TicketViewHolder) holder;
        // A local default for the sender name color, replaced only for admin messages, so each
        // bind starts from this value.
        String color = "#3f25ad";
        
        final Message message = messages.get(position);
        if(message != null) {
            
            Spanned text = Html.fromHtml(message.message);
            viewHolder.messageView.setText(text);
            viewHolder.nameView.setText(message.name);
            viewHolder.dateView.setText(message.date);
            viewHolder.titleView.setText(message.title);
            viewHolder.typeView.setText(message.type);

            // For example, admin true gives tiket_item_bg2 with name color #fe8866, while admin
            // false gives tiket_item_bg with #3f25ad.
            if(message.admin) {
                viewHolder.boxLayout.setBackgroundResource(R.drawable.tiket_item_bg2);
                color = "#fe8866";
            }
            else {
                viewHolder.boxLayout.setBackgroundResource(R.drawable.tiket_item_bg);
            } 

            // Color.parseColor accepts the #RRGGBB form that both values use.
            viewHolder.nameView.setTextColor(Color.parseColor(color));

            int resId = R.drawable.bg_label_buble;
            // Same label rule as the support list, so type must be non-null here.
            if(message.type.equals("\u062e\u0635\u0648\u0635\u06cc")) resId = R.drawable.bg_label_buble_red;
            viewHolder.ledView.setBackgroundResource(resId);

            // Both branches are set because holders are recycled and would otherwise keep the
            // previous item's visibility.
            if(!message.isanswer) {
                viewHolder.subjectLayout.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.subjectLayout.setVisibility(View.GONE);
            }

            // An empty avatar string falls back to the default URL, and avatar must be non-null
            // for length to be called.
            String url = G.DEFAULT_AVATAR_URL;
            if(message.avatar.length() > 0) url = message.avatar;

            try {
                Glide
                .with(G.appContext)
                .load(url)
                .into(viewHolder.avatarView);
            }
            catch (Exception ec) {
                // Avatar loading failures are ignored
            }

            // Hidden on every bind, so this list offers no remove or reply actions.
            viewHolder.buttonsLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Looks up the box and subject blocks instead of the reply and remove layouts that
     * SupportViewHolder uses.
     */
    public static final class TicketViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final TextView nameView;
        public final TextView titleView;
        public final TextView dateView;
        public final TextView typeView;
        public final TextView messageView;
        public final LinearLayout subjectLayout;
        public final LinearLayout boxLayout;
        public final RoundImageView avatarView;
        public final View ledView;
        public final LinearLayout buttonsLayout;
        
        public TicketViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            boxLayout = itemView.findViewById(R.id.linBox);
            subjectLayout = itemView.findViewById(R.id.linSubject);
            nameView = itemView.findViewById(R.id.txtName);
            titleView = itemView.findViewById(R.id.txtTitle);
            dateView = itemView.findViewById(R.id.txtDate);
            typeView = itemView.findViewById(R.id.txtType);
            messageView = itemView.findViewById(R.id.txtMessage);

            avatarView = itemView.findViewById(R.id.imgAvatar);
            ledView = itemView.findViewById(R.id.viewLed);
            buttonsLayout = itemView.findViewById(R.id.linBtns);
        }
    }


}
