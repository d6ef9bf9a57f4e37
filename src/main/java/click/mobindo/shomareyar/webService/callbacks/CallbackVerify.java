/*
 * Serializable holder of message, status and other strings, each defaulting to empty.
 */
package click.mobindo.shomareyar.webService.callbacks;

import java.io.Serializable;

public class CallbackVerify implements Serializable {
    public String message = "";
    public String status = "";
    public String other = "";

}
