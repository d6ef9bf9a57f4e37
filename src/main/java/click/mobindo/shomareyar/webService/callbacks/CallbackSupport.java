/*
 * Serializable holder of an int status, a message count and a Message list that stays null until
 * assigned.
 */
package click.mobindo.shomareyar.webService.callbacks;

import click.mobindo.shomareyar.model.Message;

import java.io.Serializable;
import java.util.List;

public class CallbackSupport implements Serializable {
    public String message = "";
    public int status = 0;
    public Integer countmessage = 0;
    public List<Message> messages;

}
