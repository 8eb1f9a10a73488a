/*
 * Each get call builds a new SubcomponentImpl inner instance bound to the held AppComponent.
 */
package unnamed;

public final class InnerInstanceSupplier2 implements Provider3 {
    public final AppComponent factory;

    public InnerInstanceSupplier2(AppComponent appComponent) {
        factory = appComponent;
    }

    @Override
    public final Object get() {
        return factory.new SubcomponentImpl();
    }
}
