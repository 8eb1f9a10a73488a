/*
 * Declares an empty final class holding no state and defining no behavior.
 */
package unnamed;

public final class Placeholder2 {
}
