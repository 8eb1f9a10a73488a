package unnamed;

public final class ComponentProviderB implements Provider3 {
    public final DaggerAppComponent component;

    public ComponentProviderB(DaggerAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return this.component.new SubcomponentBuilder();
    }
}
