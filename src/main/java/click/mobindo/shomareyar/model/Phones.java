package click.mobindo.shomareyar.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A saved lookup of the search history (Room table of the "iphones" database); name stays
 * encrypted as the server sent it.
 */
@Entity
public class Phones implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String phone;
    public String name;
    public String avatar;
    public long time;
    public String type;

    public Phones(String phone, String name, String avatar, long time, String type) {
        this.phone = phone;
        this.name = name;
        this.avatar = avatar;
        this.time = time;
        this.type = type;
    }

}
