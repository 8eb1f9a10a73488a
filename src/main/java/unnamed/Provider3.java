/*
 * Supplies a value of type T each time get() is called.
 */
package unnamed;

public interface Provider3<T> {
    T get();
}
