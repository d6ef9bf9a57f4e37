/*
 * Serializable holder of message and status strings with one Page result, null by default.
 */
package click.mobindo.shomareyar.webService.callbacks;

import click.mobindo.shomareyar.model.Page;

import java.io.Serializable;

public class CallbackPage implements Serializable {
    public String message = "";
    public String status = "";
    public Page result;

}
