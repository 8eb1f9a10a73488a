package unnamed;

public final class ProviderDelegate implements Provider3 {
    public final AppComponent component;

    /**
     * The component is fixed at construction, and every factory that get() returns shares it.
     */
    public ProviderDelegate(AppComponent component) {
        this.component = component;
    }

    // Each call creates a new instance of the component's inner class.
    @Override
    public final Object get() {
        var component = this.component;
        return component.new SubcomponentFactory();
    }
}
