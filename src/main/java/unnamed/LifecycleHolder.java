/*
 * Lifecycle owner whose getLifecycle narrows the return type to LifecycleRegistry, so callers can
 * drive lifecycle state.
 */
package unnamed;

@Deprecated
public interface LifecycleHolder extends androidx.lifecycle.LifecycleOwner {
    androidx.lifecycle.LifecycleRegistry getLifecycle();
}
