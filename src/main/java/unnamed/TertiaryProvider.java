package unnamed;

public final class TertiaryProvider implements Provider3 {
    public final DaggerAppComponent component;

    public TertiaryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        // Each call builds a new TertiaryImpl bound to the component, with no caching.
        DaggerAppComponent appComponent = this.component;
        return appComponent.new TertiaryImpl();
    }
}
