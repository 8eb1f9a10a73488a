/*
 * Stores the callback, then registers a RegistrationListener holding this instance with the
 * registry.
 */
package unnamed;

public final class ObserverRegistration {
    public final EventHub.Callback callback;

    public ObserverRegistration(ListenerRegistry registry, HubCallback callback) {
        this.callback = callback;
        registry.addListener(new RegistrationListener(this));
    }
}
