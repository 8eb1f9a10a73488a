package unnamed;

public final class InstanceProvider implements Provider3 {
    public final AppComponent owner;

    public InstanceProvider(AppComponent appComponent) {
        this.owner = appComponent;
    }

    @Override
    public Object get() {
        AppComponent owner = this.owner;
        // Each get() returns a new InstanceFactory bound to the owning AppComponent.
        return owner.new InstanceFactory();
    }
}
