package unnamed;

/**
 * Provider that creates a new inner ScopedComponent of the held AppComponent on every get call.
 */
public final class InstanceProvider5 implements Provider3 {
    public final AppComponent inner;

    public InstanceProvider5(AppComponent appComponent) {
        this.inner = appComponent;
    }

    @Override
    public final Object get() {
        return this.inner.new ScopedComponent();
    }
}
