/*
 * Declares an interface with no methods for implementers to provide.
 */
package unnamed;

public interface EmptyMarker3 {
}
