/*
 * Serializable holder of status strings, user details and a Login result, which alone defaults to
 * null.
 */
package click.mobindo.shomareyar.webService.callbacks;

import click.mobindo.shomareyar.model.Login;

import java.io.Serializable;

public class CallbackLogin implements Serializable {
    public String message = "";
    public String status = "";
    public Login result ;
    public String user ="";
    public String name ="";
    public String mobile ="";

}
