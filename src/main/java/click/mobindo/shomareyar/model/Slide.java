/*
 * Serializable slide row whose image, description and link each start as an empty string.
 */
package click.mobindo.shomareyar.model;

import java.io.Serializable;

public class Slide implements Serializable {
    public String image = "";
    public String desc = "";
    public String url = "";

}
