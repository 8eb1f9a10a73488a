/*
 * Provider that creates a new inner SubcomponentFactory bound to the held AppComponent on every
 * get call.
 */
package unnamed;

public final class ModuleProvider3 implements Provider3 {
    public final AppComponent module;

    public ModuleProvider3(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public final Object get() {
        return module.new SubcomponentFactory();
    }
}
