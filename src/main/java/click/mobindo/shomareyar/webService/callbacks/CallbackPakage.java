/*
 * Serializable holder of a Pakage list plus a vip flag, alert and expire strings and a message
 * count.
 */
package click.mobindo.shomareyar.webService.callbacks;

import click.mobindo.shomareyar.model.Pakage;

import java.io.Serializable;
import java.util.List;

public class CallbackPakage implements Serializable {
    public String message = "";
    public Boolean vip = false;
    public String alert = "";
    public String status = "";
    public String expire ="";
    public Integer countmessage = 0;
    /**
     * Null until assigned, unlike the other fields.
     */
    public List<Pakage> result;

}
