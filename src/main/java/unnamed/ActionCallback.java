/*
 * Declares a single callback method with no arguments or result, run for its side effects.
 */
package unnamed;

public interface ActionCallback {
    public void execute();

}
