/*
 * Serializable model type that declares no fields, so its instances hold no state.
 */
package click.mobindo.shomareyar.model;

import java.io.Serializable;

public class NewsItem implements Serializable {

}
