/*
 * Supplies a new ProviderImpl inner instance tied to the captured AppComponent on every get()
 * call.
 */
package unnamed;

public final class ProviderSupplier3 implements Provider3 {
    public final AppComponent component;

    public ProviderSupplier3(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new ProviderImpl();
    }
}
