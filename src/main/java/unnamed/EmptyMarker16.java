/*
 * Empty class with no state, only a public no-argument constructor.
 */
package unnamed;

public final class EmptyMarker16 {
  public EmptyMarker16() {}
}
