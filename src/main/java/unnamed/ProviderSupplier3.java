package unnamed;

public final class ProviderSupplier3 implements Provider3 {
    public final DaggerAppComponent component;

    public ProviderSupplier3(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Each get() builds a new inner ProviderImpl bound to this component.
        return this.component.new ProviderImpl();
    }
}
