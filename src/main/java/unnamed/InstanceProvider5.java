package unnamed;

public final class InstanceProvider5 implements Provider3 {
    public final DaggerAppComponent inner;

    public InstanceProvider5(DaggerAppComponent appComponent) {
        this.inner = appComponent;
    }

    @Override
    public final Object get() {
        // Every get builds a new ScopedComponent of the inner DaggerAppComponent; nothing is cached.
        return this.inner.new ScopedComponent();
    }
}
