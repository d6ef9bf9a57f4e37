/*
 * Handles the remove button of one message item by passing that message's id and G.currentActivity
 * to Support.showRemoveConfirm.
 */
package app.support.ui;

import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.fragments.Support;
import click.mobindo.shomareyar.model.Message;

/**
 * Click listener for remove button in message item.
 */
public final class RemoveClickListener implements View.OnClickListener {

    /**
     * Captured at bind time, so the click acts on the message shown then.
     */
    public final Message message;

    public RemoveClickListener(Message message) {
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        Support.showRemoveConfirm(message.id, G.currentActivity);
    }
    
}
