/*
 * Declares an empty final class that has no members or behavior.
 */
package unnamed;

public final class EmptyMarker10 {
}
