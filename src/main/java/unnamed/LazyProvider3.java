/*
 * Provider whose get() builds a new inner DependencyInstance of the held AppComponent on each
 * call, caching nothing.
 */
package unnamed;

public final class LazyProvider3 implements Provider2 {

    public final AppComponent delegate;

    public LazyProvider3(AppComponent delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return delegate.new DependencyInstance();
    }
}
