/*
 * Serializable holder of just a message and a status string.
 */
package click.mobindo.shomareyar.webService.callbacks;

import java.io.Serializable;

public class CallbackRegisterNumber implements Serializable {
    public String message = "";
    public String status = "";

}
