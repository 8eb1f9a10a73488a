/*
 * Supplies a new SubcomponentFactory, bound to the wrapped AppComponent, on every get() call.
 */
package unnamed;

public final class InnerInstanceProvider implements DependencyProvider {
    public final AppComponent outer;

    public InnerInstanceProvider(AppComponent appComponent) {
        this.outer = appComponent;
    }

    @Override
    public final Object get() {
        return this.outer.new SubcomponentFactory();
    }
}
