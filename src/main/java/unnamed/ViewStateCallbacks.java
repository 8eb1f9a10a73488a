/*
 * Contract for querying a view's readiness, visibility and emptiness and for asking it to refresh.
 */
package unnamed;

public interface ViewStateCallbacks {

    boolean isReady();

    boolean isVisible();

    boolean isEmpty();

    void refresh();

}
