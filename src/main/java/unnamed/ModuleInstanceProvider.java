package unnamed;

public final class ModuleInstanceProvider implements Provider3 {
    public final DaggerAppComponent module;

    public ModuleInstanceProvider(DaggerAppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public Object get() {
        // Each get() builds a new inner component bound to this DaggerAppComponent.
        return this.module.new InstanceComponentImpl();
    }
}
