/*
 * Serializable holder of message, status and user strings, each defaulting to empty.
 */
package click.mobindo.shomareyar.webService.callbacks;

import java.io.Serializable;

public class CallbackRegister implements Serializable {
    public String message = "";
    public String status = "";
    public String user = "";

}
