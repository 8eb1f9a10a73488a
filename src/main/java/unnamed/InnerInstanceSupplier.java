/*
 * Supplies a new SubcomponentFactory, created as an inner instance of the held AppComponent, on
 * every get() call.
 */
package unnamed;

public final class InnerInstanceSupplier implements Provider3 {
    public final AppComponent outer;

    public InnerInstanceSupplier(AppComponent appComponent) {
        this.outer = appComponent;
    }

    @Override
    public final Object get() {
        return this.outer.new SubcomponentFactory();
    }
}
