package unnamed;

public final class SecondInstanceProvider implements Provider3 {
    public final DaggerAppComponent container;

    public SecondInstanceProvider(DaggerAppComponent appComponent) {
        this.container = appComponent;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        // Each call builds a new factory bound to the container; none is cached.
        return this.container.new SecondSubcomponentFactory();
    }
}
