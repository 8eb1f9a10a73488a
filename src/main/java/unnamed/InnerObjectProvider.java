package unnamed;

public final class InnerObjectProvider implements Provider3 {

    public final DaggerAppComponent module;

    public InnerObjectProvider(DaggerAppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public Object get() {
        // Every call creates a new inner Helper tied to this component.
        return this.module.new Helper();
    }

}
