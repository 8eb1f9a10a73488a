/*
 * Callback that takes any number of untyped arguments, including none.
 */
package unnamed;

public interface VarargsAction {
    void run(Object... args);
}
