/*
 * Empty serializable model type with no fields or behaviour of its own.
 */
package click.mobindo.shomareyar.model;

import java.io.Serializable;

public class Login implements Serializable {

}
