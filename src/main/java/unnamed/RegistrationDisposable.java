package unnamed;

public final class RegistrationDisposable implements Destroyable {

    public final EventBus registry;
    public final String key;
    public final EventBus.Listener entry;

    public RegistrationDisposable(EventBus registry, String key, EventBus.Listener entry) {
        this.registry = registry;
        this.key = key;
        this.entry = entry;
    }

    @Override
    public void destroy() {
        // Unsubscribes exactly the key and listener captured at construction.
        registry.unsubscribe(key, entry);
    }
}
