/*
 * Serializable holder of a Price list (null until assigned), string status fields and an int
 * uptime that defaults to zero.
 */
package click.mobindo.shomareyar.webService.callbacks;

import click.mobindo.shomareyar.model.Price;

import java.io.Serializable;
import java.util.List;

public class CallbackPrice implements Serializable {
    public String message = "";
    public String status = "";
    public String update ="";
    public String today ="";
    public int uptime = 0;
    public List<Price> result;

}
