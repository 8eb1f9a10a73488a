package unnamed;

public final class InnerProviderFactory implements Provider3 {
    public final DaggerAppComponent owner;

    public InnerProviderFactory(DaggerAppComponent appComponent) {
        this.owner = appComponent;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        return this.owner.new SubcomponentFactory();
    }
}
