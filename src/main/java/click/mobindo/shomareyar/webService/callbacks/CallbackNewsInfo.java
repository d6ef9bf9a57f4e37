/*
 * Same string fields as CallbackNews, but carrying a single NewsItem, which is null until
 * assigned.
 */
package click.mobindo.shomareyar.webService.callbacks;

import click.mobindo.shomareyar.model.NewsItem;

import java.io.Serializable;

public class CallbackNewsInfo implements Serializable {
    public String message = "";
    public String status = "";
    public String update ="";
    public String today ="";
    public NewsItem result;

}
