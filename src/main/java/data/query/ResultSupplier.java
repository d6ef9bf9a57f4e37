/*
 * Declares a no-argument supplier whose produce call returns a value of type R.
 */
package data.query;

public interface ResultSupplier<R>{

  R produce();

}
