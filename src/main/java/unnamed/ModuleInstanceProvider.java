/*
 * Supplies a new InstanceComponentImpl inner instance of the given AppComponent on each get()
 * call.
 */
package unnamed;

public final class ModuleInstanceProvider implements Provider3 {
    public final AppComponent module;

    public ModuleInstanceProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public Object get() {
        return this.module.new InstanceComponentImpl();
    }
}
