/*
 * Serializable holder with a string status, an rkey string and a close flag defaulting to false.
 */
package click.mobindo.shomareyar.webService.callbacks;

import java.io.Serializable;

public class CallbackForget implements Serializable {
    public String message = "";
    public String status = "";
    public String rkey = "";
    public Boolean close = false;

}
