/*
 * Provider that builds a new SubcomponentFactory inner instance, bound to the held AppComponent,
 * on every get call.
 */
package unnamed;

public final class ComponentFactoryProvider implements Provider3 {
    public final AppComponent factory;

    public ComponentFactoryProvider(final AppComponent factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return this.factory.new SubcomponentFactory();
    }
}
