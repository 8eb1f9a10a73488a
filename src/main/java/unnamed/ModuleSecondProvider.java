/*
 * Provider that creates a new SecondSubcomponentFactory bound to the held AppComponent instance on
 * every get call.
 */
package unnamed;

public final class ModuleSecondProvider implements Provider3 {
    public final AppComponent module;

    public ModuleSecondProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.new SecondSubcomponentFactory();
    }
}
