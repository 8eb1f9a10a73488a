package unnamed;

public final class InnerObjectFactory implements Provider3 {
    public final DaggerAppComponent owner;

    public InnerObjectFactory(DaggerAppComponent appComponent) {
        this.owner = appComponent;
    }

    @Override
    public final Object get() {
        return this.owner.new ObjectFactory();
    }
}
