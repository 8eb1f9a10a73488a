/*
 * Provider that creates a new FirstSubcomponentFactory bound to the held AppComponent instance on
 * every get call.
 */
package unnamed;

public final class ModuleFirstProvider implements Provider3 {
    public final AppComponent module;

    public ModuleFirstProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.new FirstSubcomponentFactory();
    }
}
