/*
 * Serializable holder of message, ecode and status strings and a PhoneNumber list that is null
 * until assigned.
 */
package click.mobindo.shomareyar.webService.callbacks;

import click.mobindo.shomareyar.model.PhoneNumber;

import java.io.Serializable;
import java.util.List;

public class CallbackPhoneNumber implements Serializable {
    public String message = "";
    public String ecode = "";
    public String status = "";
    public List<PhoneNumber> result;

}
