package unnamed;

public final class LazyProvider3 implements Provider2 {

    public final DaggerAppComponent delegate;

    public LazyProvider3(DaggerAppComponent delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Each get creates a new inner instance bound to the delegate; nothing is cached.
        return delegate.new DependencyInstance();
    }
}
