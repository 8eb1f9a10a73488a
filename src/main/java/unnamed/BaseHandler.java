/*
 * Abstract base whose onReset hook does nothing unless a subclass overrides it.
 */
package unnamed;

public abstract class BaseHandler {
    public void onReset() {
    }
}
