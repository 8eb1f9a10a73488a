/*
 * Declares a single-method conversion from an input of type T to a result of type U.
 */
package unnamed;

public interface Mapper<T, U> {
    U apply(T input);
}
