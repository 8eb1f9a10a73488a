/*
 * Each get returns a new SupplierImpl inner instance of the held AppComponent; nothing is cached
 * between calls.
 */
package unnamed;

public final class SupplierFactory implements InstanceSupplier {
    public final AppComponent component;

    public SupplierFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return component.new SupplierImpl();
    }
}
