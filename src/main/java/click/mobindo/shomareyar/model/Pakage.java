package click.mobindo.shomareyar.model;

import java.io.Serializable;

/**
 * A subscription package row: what it is called, costs and lasts, and the page that sells it.
 */
public class Pakage implements Serializable {
    public String title = "";
    public String price = "";
    public String duration = "";
    public String link = "";

}
