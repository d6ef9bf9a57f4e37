/*
 * Serializable holder of a message, an int status and a Comment list, which stays null until
 * assigned.
 */
package click.mobindo.shomareyar.webService.callbacks;

import click.mobindo.shomareyar.model.Comment;

import java.io.Serializable;
import java.util.List;

public class CallbackComment implements Serializable {
    public String message = "";
    public int status = 0;
    public List<Comment> comments;

}
