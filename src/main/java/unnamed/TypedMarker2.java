/*
 * Generic interface with a type parameter and no methods.
 */
package unnamed;

public interface TypedMarker2<T> {
}
