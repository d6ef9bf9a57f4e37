/*
 * Serializable holder of an int status, a vip flag and account string fields that all start empty.
 */
package click.mobindo.shomareyar.webService.callbacks;

import java.io.Serializable;

public class CallbackSetting implements Serializable {
    public String message = "";
    public int status = 0;
    /**
     * This is a boxed Boolean, so it can be set to null even though it starts false.
     */
    public Boolean vip = false;
    public String UserName = "";
    public String Name = "";
    public String Mobile ="";
    public String Email = "";
    public String HesabType ="";
    public String LastLogin ="";
    public String SpaceUsagePer = "";
    public String SpaceUsage = "";
    public String Index = "";
    public String Commenting = "";
    public String EmailSub = "";
    public String AlertNewsLatter = "";
    public String NewComment ="";

}
