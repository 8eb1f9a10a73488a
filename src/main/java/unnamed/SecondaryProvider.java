package unnamed;

public final class SecondaryProvider implements Provider3 {
    public final DaggerAppComponent component;

    public SecondaryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        // Each call builds a new SecondaryImpl bound to the component, with no caching.
        DaggerAppComponent appComponent = this.component;
        return appComponent.new SecondaryImpl();
    }
}
