/*
 * Gives access to a single boolean value through getValue.
 */
package unnamed;

public interface BooleanFlag {
   boolean getValue();
}
