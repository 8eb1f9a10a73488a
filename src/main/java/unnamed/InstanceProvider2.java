package unnamed;

public final class InstanceProvider2 implements Provider2 {
    public final DaggerAppComponent factory;

    public InstanceProvider2(DaggerAppComponent appComponent) {
        this.factory = appComponent;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        DaggerAppComponent appComponent = this.factory;
        // Each call creates a new SubcomponentFactory bound to this DaggerAppComponent; no instance is
        // shared between calls.
        return appComponent.new SubcomponentFactory();
    }
}
