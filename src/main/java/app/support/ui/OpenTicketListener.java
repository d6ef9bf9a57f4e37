/*
 * Opens SupportActivity for the ticket of one message when its item is clicked.
 */
package app.support.ui;

import android.content.Intent;
import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.SupportActivity;
import click.mobindo.shomareyar.model.Message;

/**
 * Click listener for opening ticket in message item.
 */
public final class OpenTicketListener implements View.OnClickListener {

    public final Message message;

    public OpenTicketListener(Message message) {
        this.message = message;
    }

    @Override
    public final void onClick(View v) {

        // The ticket id and title reach SupportActivity through its static fields rather than
        // intent extras. They are set before startActivity, and each click overwrites the previous
        // values.
        Intent intent  = new Intent();
        intent.setClass(G.currentActivity, SupportActivity.class);
        SupportActivity.ticketId = message.id;
        SupportActivity.ticketTitle = message.title;
        G.currentActivity.startActivity(intent);
    }
    
}
