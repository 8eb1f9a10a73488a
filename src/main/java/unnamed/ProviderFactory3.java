package unnamed;

public final class ProviderFactory3 implements Provider2 {
    public final DaggerAppComponent factory;

    public ProviderFactory3(DaggerAppComponent arg) {
        factory = arg;
    }

    /**
     * Each call builds a new ProvidedValue tied to factory; nothing is cached.
     */
    @Override
    public final Object get() {
        return factory.new ProvidedValue();
    }
}
