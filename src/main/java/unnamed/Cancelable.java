/*
 * Declares a single query, isDisposed, that implementers answer with a boolean.
 */
package unnamed;

public interface Cancelable {
  boolean isDisposed();
}
