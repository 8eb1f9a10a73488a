/*
 * Contract for objects that can release their own resources through a single destroy call.
 */
package unnamed;

public interface Destroyable {
    void destroy();
}
