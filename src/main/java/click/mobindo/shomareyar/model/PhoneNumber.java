package click.mobindo.shomareyar.model;

import java.io.Serializable;

/**
 * One number of a lookup reply; name arrives AES-encrypted (see utils.EasyAES).
 */
public class PhoneNumber implements Serializable {
    public String phone = "";
    public String name = "";
    public String avatar = "";

}
