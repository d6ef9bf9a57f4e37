/*
 * Serializable page model with title, time, body text and its slides, each starting empty rather
 * than null.
 */
package click.mobindo.shomareyar.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Page implements Serializable {
    public String title = "";
    public String time = "";
    public String content = "";
    public List<Slide> images = new ArrayList<>();

}
