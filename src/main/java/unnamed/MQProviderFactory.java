package unnamed;

public final class MQProviderFactory implements Provider3 {

    public final AppComponent module;

    public MQProviderFactory(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public final Object get() {
        // Each call builds a new MQProvider bound to this component.
        return module.new MQProvider();
    }
}
