/*
 * Empty serializable model type that declares no fields, so it carries no data.
 */
package click.mobindo.shomareyar.model;

import java.io.Serializable;

public class Comment implements Serializable {

}
