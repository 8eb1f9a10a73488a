/*
 * Supplies a new ProvidedFactory inner instance of the held component on every get, so nothing is
 * cached.
 */
package unnamed;

public final class ProvidedFactoryProvider implements InstanceSupplier {
    public final AppComponent component;

    public ProvidedFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return component.new ProvidedFactory();
    }
}
