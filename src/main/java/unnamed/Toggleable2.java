/*
 * Contract for an object that reports whether it is active and can be deactivated.
 */
package unnamed;

public interface Toggleable2 {

    boolean isActive();

    void deactivate();
}
