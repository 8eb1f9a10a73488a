/*
 * Provider3 whose get() returns a new AppComponent.FactoryImpl bound to the held component on
 * every call.
 */
package unnamed;

public final class InstanceProvider6 implements Provider3 {
    public final AppComponent factory;

    public InstanceProvider6(AppComponent appComponent) {
        this.factory = appComponent;
    }

    @Override
    public final Object get() {
        return this.factory.new FactoryImpl();
    }
}
