/*
 * Supplies a new ModelImpl bound to the captured AppComponent on each get() call.
 */
package unnamed;

public final class ModelSupplier implements Provider3 {
    public final AppComponent component;

    public ModelSupplier(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new ModelImpl();
    }
}
