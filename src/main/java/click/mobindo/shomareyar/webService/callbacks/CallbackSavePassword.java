/*
 * Serializable holder of an int status and an account's string fields, matching CallbackSetting
 * except that it has no vip flag.
 */
package click.mobindo.shomareyar.webService.callbacks;

import java.io.Serializable;

public class CallbackSavePassword implements Serializable {
    public String message = "";
    public int status = 0;
    public String UserName = "";
    public String Name = "";
    public String Mobile ="";
    public String Email = "";
    public String HesabType ="";
    public String LastLogin ="";
    /**
     * Usage values such as SpaceUsagePer are strings, so they must be parsed before comparing.
     */
    public String SpaceUsagePer = "";
    public String SpaceUsage = "";
    public String Index = "";
    public String Commenting = "";
    public String EmailSub = "";
    public String AlertNewsLatter = "";
    public String NewComment ="";

}
