package unnamed;

public final class ModuleProvider3 implements Provider3 {
    public final DaggerAppComponent module;

    public ModuleProvider3(DaggerAppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public final Object get() {
        // Returns a new inner SubcomponentFactory tied to the held DaggerAppComponent on every call.
        return module.new SubcomponentFactory();
    }
}
