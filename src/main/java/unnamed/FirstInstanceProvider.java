package unnamed;

public final class FirstInstanceProvider implements Provider3 {
    public final DaggerAppComponent container;

    public FirstInstanceProvider(DaggerAppComponent appComponent) {
        this.container = appComponent;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        // Each call builds a new factory bound to the container; none is cached.
        return this.container.new FirstSubcomponentFactory();
    }
}
