/*
 * Base for components that are initialized exactly once: construction bumps the owner's component
 * count, and initialize() runs onInitialize before counting it and setting the flag.
 */
package unnamed;

public abstract class InitializableBase extends BaseComponent {
    public boolean initialized;

    public InitializableBase(LogForwarder logForwarder) {
        super(logForwarder);
        owner.componentCount++;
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
        onInitialize();
        owner.initializedCount++;
        // The flag is set last, so if onInitialize throws, the component stays uninitialized and
        // can be tried again.
        this.initialized = true;
    }

    public abstract void onInitialize();
}
