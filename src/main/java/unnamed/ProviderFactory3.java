/*
 * Returns a new AppComponent.ProvidedValue inner instance, bound to the stored component, on every
 * get call.
 */
package unnamed;

public final class ProviderFactory3 implements Provider2 {
    public final AppComponent factory;

    public ProviderFactory3(AppComponent arg) {
        factory = arg;
    }

    @Override
    public final Object get() {
        return factory.new ProvidedValue();
    }
}
