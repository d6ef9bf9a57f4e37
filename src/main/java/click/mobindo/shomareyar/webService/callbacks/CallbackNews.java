/*
 * Serializable holder of message, status, update and today strings plus a NewsItem list that stays
 * null until assigned.
 */
package click.mobindo.shomareyar.webService.callbacks;

import click.mobindo.shomareyar.model.NewsItem;

import java.io.Serializable;
import java.util.List;

public class CallbackNews implements Serializable {
    public String message = "";
    public String status = "";
    public String update ="";
    public String today ="";
    public List<NewsItem> result;

}
