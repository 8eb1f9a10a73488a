package unnamed;

public final class PrimaryProvider implements Provider3 {
    public final DaggerAppComponent component;

    public PrimaryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new PrimaryImpl bound to the component, with no caching.
     */
    @Override // unnamed.Provider3
    public final Object get() {
        DaggerAppComponent appComponent = this.component;
        return appComponent.new PrimaryImpl();
    }
}
