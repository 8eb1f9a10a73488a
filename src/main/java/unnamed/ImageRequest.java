/*
 * Lifecycle contract for a request: begin, pause, clear, status queries and equivalence checks.
 */
package unnamed;

public interface ImageRequest {
    boolean isEquivalentTo(ImageRequest other);

    boolean isComplete();

    void clear();

    void begin();

    boolean isCleared();

    boolean isRunning();

    boolean isAnyResourceSet();

    void pause();
}
