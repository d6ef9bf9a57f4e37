/*
 * Empty serializable model class whose instances have no fields and no state.
 */
package click.mobindo.shomareyar.model;

import java.io.Serializable;

public class Price implements Serializable {

}
