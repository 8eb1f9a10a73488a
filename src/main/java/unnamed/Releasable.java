/*
 * Interface for objects that can be invalidated, released and reset.
 */
package unnamed;

public interface Releasable {
    void invalidate();

    void release();

    void reset();
}
