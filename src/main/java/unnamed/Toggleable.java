/*
 * Declares a single query for whether an implementing object is enabled.
 */
package unnamed;

public interface Toggleable {
    boolean isEnabled();
}
