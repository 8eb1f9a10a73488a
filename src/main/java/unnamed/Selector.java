/*
 * Supplies a current value and tests whether a given value is accepted.
 */
package unnamed;

public interface Selector<T> {
    T current();

    boolean accepts(T value);
}
