/*
 * Stateless class with no members beyond its no-argument constructor.
 */
package unnamed;

public final class EmptyStub3 {
  public EmptyStub3() {}
}
