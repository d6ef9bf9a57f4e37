/*
 * Serializable holder of an int status plus avatar, information, website and three capitalised
 * string fields, all defaulting to empty.
 */
package click.mobindo.shomareyar.webService.callbacks;

import java.io.Serializable;

public class CallbackProfile implements Serializable {
    public String message = "";
    public int status = 0;
    public String avatar ="";
    public String information ="";
    public String website = "";
    public String ShowProfile = "";
    public String Favorits = "";
    public String Tabadol = "";

}
