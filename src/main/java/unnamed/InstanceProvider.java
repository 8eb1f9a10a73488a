package unnamed;

public final class InstanceProvider implements Provider3 {
    public final DaggerAppComponent owner;

    public InstanceProvider(DaggerAppComponent appComponent) {
        this.owner = appComponent;
    }

    @Override
    public Object get() {
        DaggerAppComponent owner = this.owner;
        // Each get() returns a new InstanceFactory bound to the owning DaggerAppComponent.
        return owner.new InstanceFactory();
    }
}
