/*
 * An empty final class with no fields, constructors or methods.
 */
package unnamed;

public final class UnusedMarkerTwo {}
