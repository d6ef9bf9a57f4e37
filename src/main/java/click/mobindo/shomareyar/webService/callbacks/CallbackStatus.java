/*
 * Serializable holder of many flags and values; every field has a default, so none is null unless
 * it is set to null.
 */
package click.mobindo.shomareyar.webService.callbacks;

import java.io.Serializable;

public class CallbackStatus implements Serializable {
    public String message = "";
    public String status = "";
    public String expire = "";
    /**
     * This is boxed with a 0L default, so unboxing it fails only if it is later set to null.
     */
    public Long expire_time = 0L;
    public String token ="";
    public Integer loop = 0;
    public String update = "";
    public Integer user = 0;
    public Integer countmessage = 0;
    public Boolean vip = false;
    public String fgroup ="";
    public Boolean testing =false;
    public Boolean scontact = false;
    public Boolean showAds = false;
    public String update_message = "";
    public String appId = "";
    public String appInterest = "";
    public String appBanner = "";

}
