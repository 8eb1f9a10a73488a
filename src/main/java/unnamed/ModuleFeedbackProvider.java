package unnamed;

public final class ModuleFeedbackProvider implements Provider3 {
    public final DaggerAppComponent module;

    public ModuleFeedbackProvider(DaggerAppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public Object get() {
        // Each get() builds a new inner component bound to this DaggerAppComponent.
        return this.module.new FeedbackComponentImpl();
    }
}
