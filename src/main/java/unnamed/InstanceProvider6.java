package unnamed;

public final class InstanceProvider6 implements Provider3 {
    public final DaggerAppComponent factory;

    public InstanceProvider6(DaggerAppComponent appComponent) {
        this.factory = appComponent;
    }

    @Override
    public final Object get() {
        // Each get builds a new FactoryImpl; nothing is cached.
        return this.factory.new FactoryImpl();
    }
}
