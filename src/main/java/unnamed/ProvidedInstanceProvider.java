/*
 * Each get creates a fresh ProvidedInstance bound to the held AppComponent, so callers never share
 * an instance.
 */
package unnamed;

public final class ProvidedInstanceProvider implements InstanceSupplier {
    public final AppComponent factory;

    public ProvidedInstanceProvider(AppComponent appComponent) {
        this.factory = appComponent;
    }

    @Override
    public final Object get() {
        return this.factory.new ProvidedInstance();
    }
}
