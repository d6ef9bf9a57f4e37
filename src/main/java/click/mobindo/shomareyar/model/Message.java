package click.mobindo.shomareyar.model;

import java.io.Serializable;

/**
 * A support ticket in the list, or one message of a ticket's thread.
 */
public class Message implements Serializable {
    public int id = 0;
    public String title = "";
    public String message = "";
    public String name = "";
    public String date = "";
    public String type = "";
    public String avatar = "";
    public boolean remove = false;
    public boolean answer = false;
    public boolean admin = false;
    public boolean isanswer = false;

}
