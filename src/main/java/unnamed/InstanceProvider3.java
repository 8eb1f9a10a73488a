package unnamed;

public final class InstanceProvider3 implements Provider3 {
    public final DaggerAppComponent module;

    public InstanceProvider3(DaggerAppComponent appComponent) {
        this.module = appComponent;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        // Every get() returns a new DependencyHolder bound to this DaggerAppComponent.
        return this.module.new DependencyHolder();
    }
}
