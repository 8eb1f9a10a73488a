/*
 * Provider whose get() creates a new AppComponent.Instance, bound to the stored factory, on every
 * call.
 */
package unnamed;

public final class ModuleProvider4 implements Provider3 {

    public final AppComponent factory;

    public ModuleProvider4(AppComponent f) {
        factory = f;
    }

    @Override
    public final Object get() {
        return this.factory.new Instance();
    }
}
