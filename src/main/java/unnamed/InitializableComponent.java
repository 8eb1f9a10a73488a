/*
 * Adds a one-shot initialized flag to an analytics component and reports completion to the shared
 * app.
 */
package unnamed;

public abstract class InitializableComponent extends AnalyticsComponent {
    public boolean initialized;

    public InitializableComponent(AnalyticsApp analyticsApp) {
        super(analyticsApp);
        // Each constructed component raises the app's component count.
        app.componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // When shouldInitialize returns true, nothing happens and the flag stays false, so
        // initialize may be called again.
        if (!shouldInitialize()) {
            app.onComponentInitialized();
            this.initialized = true;
        }
    }

    public abstract boolean shouldInitialize();
}
